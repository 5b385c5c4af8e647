/*
 * Keeps a lazily created stack of Activities, filled by addActivity, so callers can read the
 * topmost one, finish one by instance or by exact class, finish all of them, or exit the app. One
 * shared instance comes from the companion's appManager getter, which creates it on first access.
 * Both exit methods finish every tracked Activity and then post message 0 to the handler, which
 * kills the current process 400 ms later; AppForceExit also calls System.exit(0) at once. The
 * stack stays null until the first addActivity, and finishActivity(Activity) and
 * finishActivity(Class) dereference it with !!, so they need addActivity to have run first.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Message
import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */

class AppManager {

    private var activityStack: Stack<Activity>? = null
    /**
     * A message with what 0 kills this process and any other value is ignored; the no-argument
     * Handler binds to the Looper of the thread that creates this AppManager.
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> android.os.Process.killProcess(android.os.Process.myPid())
                else -> {
                }
            }
        }
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /**
     * 获取所有activity集合
     *
     * @return 当前Activity堆栈
     */
    fun allActivity(): Stack<Activity>? {
        return activityStack
    }

    /**
     * 获取当前集合活动数量
     *
     * @return 当前Activity数量
     */
    fun sumActivity(): Int {
        // Returns 0 while no Activity has ever been added, because the stack is still null.
        return if (activityStack == null) {
            0
        } else activityStack!!.size
    }

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    fun currentActivity(): Activity? {
        var activity: Activity? = null
        if (activityStack != null) {
            if (activityStack!!.size > 0) {
                // The last pushed Activity counts as current; the result is null when the stack is
                // null or empty.
                activity = activityStack!!.lastElement()
            }
        }
        return activity
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishActivity() {
        if (activityStack != null) {
            if (activityStack!!.size > 0) {
                val activity = activityStack!!.lastElement()
                if (activity != null) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // The Activity is removed from tracking here because finish alone does not take it out
            // of the stack.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 判断是否退出该 activity
     *
     * @return boolean
     */
    fun isExitActivity(cls: Class<*>): Boolean {
        // Matches the exact runtime class only, so subclasses of cls do not count.
        val size = activityStack?.size ?: 0
        for (i in 0 until size) {
            if (activityStack!!.get(i).javaClass == cls) {
                return true
            }
        }
        return false
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        val size = activityStack!!.size
        // 倒序遍历，移除元素时不影响尚未访问的下标
        for (i in size - 1 downTo 0) {
            // Every match is finished, not just the first; for a stack [A, B, A] and cls A, index
            // 2 and then index 0 are finished, leaving [B].
            if (activityStack!!.get(i).javaClass == cls) {
                finishActivity(activityStack!!.get(i))
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (activityStack != null) {
            val size = activityStack!!.size
            // Activities are finished oldest first, and the stack is then cleared in one step
            // instead of removing each entry.
            for (i in 0 until size) {
                if (null != activityStack!!.get(i)) {
                    activityStack!!.get(i).finish()
                }
            }
            activityStack!!.clear()
        }
    }

    /**
     * 退出应用程序
     */
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            // The process kill is scheduled 400 ms later through the handler instead of being done
            // at once.
            handler.sendEmptyMessageDelayed(0, 400)
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks the system to kill this package's background processes; any exception here,
            // such as a SecurityException when the permission is missing, is swallowed by the
            // empty catch.
            activityMgr.killBackgroundProcesses(context.packageName)
        } catch (e: Exception) {
        }

    }

    /**
     * 强制退出应用程序
     */
    fun AppForceExit(context: Context) {
        try {
            finishAllActivity()
            handler.sendEmptyMessageDelayed(0, 400)
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            // System.exit(0) ends the process right away, so the delayed kill queued above may
            // never run.
            System.exit(0)
        } catch (e: Exception) {
        }

    }

    companion object {
        private var instance: AppManager? = null
        /**
         * JvmName renames the property getter so that it does not clash on the JVM with the
         * getAppManager() function below.
         */
        @get:JvmName("appManagerInstance")
        val appManager: AppManager
            get() {
                // The instance is created on first access, and the same one is returned on every
                // later call.
                if (instance == null) {
                    instance = AppManager()
                }
                return instance!!
            }
        fun getAppManager(): AppManager = appManager
    }
}
