/*
 * Shows one countdown reminder full screen and lets the user open its editor, swap its background
 * picture or share it. The reminder comes either from a server lookup when the launching intent
 * marks it as a push, or as a serialized extra. Both paths fill the same title, content and remark
 * views. A picked image is cropped and then uploaded, and its URL is saved to the server. The
 * changed reminder is then posted on the EventBus, where this activity's own subscriber and any
 * others pick it up.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityEditDateDetailsBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.FileUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EditDateDetailsActivity : BaseActivity() {
    lateinit var mBind: ActivityEditDateDetailsBinding
    /**
     * Cropped background image; stays null until a crop result arrives, and is handed to the share
     * popup as is.
     */
    private var uri: Uri? = null
    /**
     * Server id of the shown reminder, sent as "id" when the new background URL is saved.
     */
    private var eventId: Long = 0
    private var appRemind: AppRemind? = null
    /**
     * Navigation bar height when that bar is shown, else 0; passed to the share popup.
     */
    private var padding = 0
    /**
     * Holds the answer to the most recent storage permission request made for sharing.
     */
    var isPemission = false

    override fun onResume() {
        super.onResume()
    }


    /**
     * Registering with the EventBus first means addRemind can fire for as long as the activity
     * lives, until onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_edit_date_details)
        if (mBind.frame != null) {
            // From KitKat on, the top frame grows by the status bar height and is padded by it.
            // With a 60 px status bar and a 120 px dimension, the frame is 180 px tall and its
            // content keeps 120 px below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBind.frame!!.layoutParams.height = statusHeight + resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                mBind.frame!!.setPadding(0, statusHeight, 0, 0)
                mBind.frame!!.background = null
            } else {
                mBind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                mBind.frame!!.background = null
            }
        }
        mBind.frame!!.findViewById<LinearLayout>(R.id.li_back).visibility = View.VISIBLE
        mBind.frame!!.findViewById<ImageView>(R.id.image_bar_right).visibility = View.VISIBLE
        mBind.frame!!.findViewById<ImageView>(R.id.image_bar_right).setImageResource(R.mipmap.ic_top_edit)
        mBind.tvBg.setOnClickListener(this)
        mBind.tvShared.setOnClickListener(this)
        mBind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
        mBind.frame!!.findViewById<ImageView>(R.id.image_bar_right).setOnClickListener(this)
        if (isNavigationBarShow) {
            padding = getNavigationBarHeight(this)
        }
        // getIntExtra defaults to 0, so a launch without "pushType" takes the serialized-extra
        // branch.
        if (intent.getIntExtra("pushType", 0) == 1) {
            val params = JSONObject()
            params.put("id", intent.getStringExtra("remindId"))
            // Push path: the reminder is fetched by its "remindId" extra, and the views are only
            // filled inside the success callback.
            DataSubscribe.requstTwo("findAppRemind", "app", params, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    val jsonObject = JSONObject(resultString)
                    val gson = Gson()
                    // The reminder is read from the "data" field; if parsing yields null, the
                    // views keep their layout defaults.
                    appRemind = gson.fromJson(jsonObject.optString("data"), AppRemind::class.java)
                    if (appRemind != null) {
                        eventId = appRemind!!.id
                        // The title is shown with remindHadMark appended directly after
                        // remindTitle, with no separator.
                        mBind.tvTitle.text = appRemind!!.remindTitle + appRemind!!.remindHadMark
                        mBind.tvContent.text = appRemind!!.distanceTime
                        mBind.tvRemark.text = appRemind!!.stateTagerDay
                        // A background URL is loaded only when one is set. The same full-screen
                        // mipmap stands in while loading and on error.
                        if (!StringUtils.isEmpty(appRemind!!.backgroundUrl)) {
                            val options = RequestOptions()
                            options.placeholder(R.mipmap.ic_edit_bg_full)
                            options.error(R.mipmap.ic_edit_bg_full)
                            Glide.with(applicationContext).load(appRemind!!.backgroundUrl).apply(options).into(mBind.imageBg)
                        }
                    }
                }

                override fun onFault(errorMsg: String) {
                    Toast.makeText(this@EditDateDetailsActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }))
        } else {
            // Non-push path: the caller passes the reminder itself under "remind"; a missing extra
            // leaves appRemind null.
            appRemind = intent.getSerializableExtra("remind") as AppRemind?
            if (appRemind != null) {
                eventId = appRemind!!.id
                mBind.tvTitle.text = appRemind!!.remindTitle + appRemind!!.remindHadMark
                mBind.tvContent.text = appRemind!!.distanceTime
                mBind.tvRemark.text = appRemind!!.stateTagerDay
                if (!StringUtils.isEmpty(appRemind!!.backgroundUrl)) {
                    val options = RequestOptions()
                    options.placeholder(R.mipmap.ic_edit_bg_full)
                    options.error(R.mipmap.ic_edit_bg_full)
                    Glide.with(applicationContext).load(appRemind!!.backgroundUrl).apply(options).into(mBind.imageBg)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for any AppRemind posted on the default bus, including the one this
     * activity posts after saving a background. It refreshes the texts and the id but does not
     * reload the background image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRemind(appRemind: AppRemind) {
        this.appRemind = appRemind
        eventId = appRemind.id
        mBind.tvTitle.text = appRemind.remindTitle + appRemind.remindHadMark
        mBind.tvContent.text = appRemind.distanceTime
        mBind.tvRemark.text = appRemind.stateTagerDay
    }

    /**
     * The share button returns early without a reminder, but the edit button passes appRemind even
     * if it is still null.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_bar_right -> {
                // The editor is handed the current reminder under the same "remind" key this
                // activity reads in onCreate.
                val intent2 = Intent(this@EditDateDetailsActivity, EditDateActivity::class.java)
                intent2.putExtra("remind", appRemind)
                startActivity(intent2)
            }
            R.id.tv_bg -> try {
                val rxPermissions = RxPermissions(this)
                // RxPermissions emits true only when both storage permissions are granted. Only
                // then does the system picker open, with request code 1, which onActivityResult
                // checks for.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(Consumer { result ->
                            if (result) {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                // 设置文件类型
                                intent.type = "image/*"
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                startActivityForResult(intent, 1)
                            } else {
                                Toast.makeText(this@EditDateDetailsActivity, "请前往权限中心打开相应的权限", Toast.LENGTH_SHORT).show()
                            }
                        })
            } catch (e: Exception) {

            }
            // Sharing needs a non-null reminder, since the popup is given appRemind!!.
            R.id.tv_shared -> {
                if (appRemind == null) {
                    return
                }
                try {
                    val rxPermissions = RxPermissions(this)
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(Consumer { result ->
                                if (result) {
                                    // The popup opens whether or not permission is granted; only
                                    // this flag differs.
                                    isPemission = true
                                } else {
                                    isPemission = false
                                }
                                // The popup opens once the permission answer is in, so its save
                                // button knows it.
                                DIalogUtils.showPopupShare(this@EditDateDetailsActivity, uri, isPemission, padding, appRemind!!, object : DIalogUtils.IkoneOnClick {
                                    override fun onClick(whichButton: Int) {

                                    }
                                })
                            })
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * These plain accessors expose the activity's state (image uri, id, reminder, padding) to
     * outside callers.
     */
    fun getUri(): Uri? {
        return uri
    }

    fun setUri(uri: Uri?) {
        this.uri = uri
    }

    fun getEventId(): Long {
        return eventId
    }

    fun setEventId(eventId: Long) {
        this.eventId = eventId
    }

    fun getAppRemind(): AppRemind? {
        return appRemind
    }

    fun setAppRemind(appRemind: AppRemind?) {
        this.appRemind = appRemind
    }

    fun getPadding(): Int {
        return padding
    }

    fun setPadding(padding: Int) {
        this.padding = padding
    }

    /**
     * Two stages: request code 1 takes the picked image into the cropper, and the cropper's own
     * request code then returns the cropped file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            // A cancelled pick does nothing; a pick with no intent or no data URI shows a toast
            // instead.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.data != null) {
                        // The crop frame is locked to the Constants.WIDTH by Constants.HEIGHT
                        // ratio, and guidelines are shown.
                        CropImage.activity(data.data)
                                .setAspectRatio(Constants.WIDTH, Constants.HEIGHT)
                                .setGuidelines(CropImageView.Guidelines.ON).start(this)
                    } else {
                        Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read from the returned intent; when it is null, nothing is
            // uploaded and the view is left unchanged.
            val result = CropImage.getActivityResult(data)
            if (result != null) {
                val resultUri = result.uri
                val cfile = FileUtils.uriToFile(resultUri, this)
                Log.e("asd", cfile.path)
                // The cropped file is uploaded first. Its returned URL is then saved against
                // eventId, so two server calls run in a chain.
                DataSubscribe.uploadFile(FileUtils.uriToFile(result.uri, this), OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    // Held on the listener object so that the nested save callback can read the
                    // URL the upload returned.
                    internal var imgUrl: String? = null

                    override fun onSuccess(resultString: String) {
                        val jsonObject = JSONObject(resultString)
                        // The uploaded image's address is read from data.imgUrl in the upload
                        // response.
                        imgUrl = jsonObject.optJSONObject("data").optString("imgUrl")
                        val params = JSONObject()
                        params.put("id", eventId)
                        params.put("backgroundUrl", imgUrl)
                        DataSubscribe.requstTwo("saveImgUrl", "app", params, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                // The local reminder gets the new URL only after the server save
                                // succeeds, and is then posted so subscribers see the change.
                                if (appRemind != null) {
                                    appRemind!!.backgroundUrl = imgUrl
                                    EventBus.getDefault().post(appRemind)
                                }
                            }

                            override fun onFault(errorMsg: String) {

                            }
                        }))
                    }

                    override fun onFault(errorMsg: String) {

                    }
                }))
                // uri and the preview are set right after the upload call is made, without waiting
                // for either server callback.
                uri = result.uri
                mBind.imageBg.setImageURI(result.uri)
            }
        }
    }
}
