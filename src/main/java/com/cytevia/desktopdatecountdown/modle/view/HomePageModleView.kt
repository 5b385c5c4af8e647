/*
 * Handles the home page's date-edit action: a non-zero Constants.userId opens EditDateActivity,
 * otherwise it shows a short toast, switches the pager to page 1 and checks the mainThree button.
 */
package com.cytevia.desktopdatecountdown.modle.view

import android.content.Context
import android.content.Intent

import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityHomePageBinding
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateActivity

class HomePageModleView (var mBinding: ActivityHomePageBinding,var context: Context) {

   fun jumpIntent(){
       // A zero Constants.userId counts as no user.
       if(Constants.userId!=0L){
           val intent=Intent(context,EditDateActivity::class.java)
           context.startActivity(intent)
       }else{
           ToastUtils.shortToast(context,"请先登录")
           mBinding.viewpager.currentItem = 1
           mBinding.mainThree.isChecked=true
       }

   }
}
