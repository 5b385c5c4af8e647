/*
 * Retrofit interface for the app server. Each method maps a relative path to a POST whose @Body
 * model Gson serializes to JSON, and returns an Observable wrapping BaseResponse so that
 * MyObserver can unwrap returnCode and result. Nothing is sent until the Observable is subscribed.
 * queryRemindWidgetPage and queryRemind are each declared twice with different body models, so the
 * same endpoint gets different JSON depending on which method is called.
 */
package com.cytevia.desktopdatecountdown.service;

import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.model.DataListModel;
import com.cytevia.desktopdatecountdown.model.EmailModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.FeedbackModel;
import com.cytevia.desktopdatecountdown.model.FeedbackTypeModel;
import com.cytevia.desktopdatecountdown.model.MessageModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.ParamAddEventBindModel;
import com.cytevia.desktopdatecountdown.model.ParamBaseModel;
import com.cytevia.desktopdatecountdown.model.ParamEventModel;
import com.cytevia.desktopdatecountdown.model.ParamQqModel;
import com.cytevia.desktopdatecountdown.model.ParamVersionModel;
import com.cytevia.desktopdatecountdown.model.ParamVideoTeachModel;
import com.cytevia.desktopdatecountdown.model.ParamWechatModel;
import com.cytevia.desktopdatecountdown.model.ParamWidgetModel;
import com.cytevia.desktopdatecountdown.model.ParamWidgetXModel;
import com.cytevia.desktopdatecountdown.model.PasswordModel;
import com.cytevia.desktopdatecountdown.model.PayInfoModel;
import com.cytevia.desktopdatecountdown.model.PayModel;
import com.cytevia.desktopdatecountdown.model.ProductModel;
import com.cytevia.desktopdatecountdown.model.SortEventModel;
import com.cytevia.desktopdatecountdown.model.SupportMemberModel;
import com.cytevia.desktopdatecountdown.model.ThemeModel;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.model.VersionModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.cytevia.desktopdatecountdown.model.WidgetTeachModel;
import com.cytevia.desktopdatecountdown.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * APP接口定义
 */
public interface ApiService {

    //检查更新
    @POST("version")
    Observable<BaseResponse<VersionModel>> requestCheckUpdate(@Body ParamVersionModel model);

    //注册--> 设置密码
    @POST("emailRegister")
    Observable<BaseResponse<Object>> requestRegisterByEmail(@Body EmailModel emailModel);

    //校验验证码
    @POST("getEmailVerifyCode")
    Observable<BaseResponse<Object>> requestVerifyVerifyCode(@Body EmailModel emailModel);

    //重置密码
    @POST("updatePass")
    Observable<BaseResponse<Object>> requestModifyPassword(@Body EmailModel emailModel);

    //发送邮箱验证码
    @POST("sendEmailCode")
    Observable<BaseResponse<Object>> requestSendVerifyCode(@Body EmailModel emailModel);

    //登录--> 邮箱
    @POST("emailLogin")
    Observable<BaseResponse<UserModel>> requestLoginByEmail(@Body EmailModel emailModel);

    //退出登录
    @POST("loginExit")
    Observable<BaseResponse<Object>> requestLoginExit(@Body UserModel userModel);

    //微信登录和绑定
    @POST("wechat/auth")
    Observable<BaseResponse<UserModel>> requestWechatLogin(@Body ParamWechatModel model);

    //QQ登录和绑定
    @POST("qq/authLogin")
    Observable<BaseResponse<UserModel>> requestQQLogin(@Body ParamQqModel model);

    //更换邮箱--发送验证码
    @POST("bindEmail")
    Observable<BaseResponse<Object>> requestBindEmail(@Body EmailModel emailModel);

    //更换密码
    @POST("dctPassword/setPassword")
    Observable<BaseResponse<Object>> requestUpdatePassword(@Body UserModel userModel);

    //添加事项
    @POST("userRemind/addRemind")
    Observable<BaseResponse<Object>> requestAddEvent(@Body EventModel eventModel);

    //修改事项
    @POST("userRemind/editRemind")
    Observable<BaseResponse<Object>> requestUpdateEvent(@Body EventModel eventModel);

    //删除事项--主页
    @POST("userRemind/delRemind")
    Observable<BaseResponse<Object>> requestDeleteEventFromHomePage(@Body EventModel eventModel);

    //事项列表
    @POST("userRemind/queryRemind")
    Observable<BaseResponse<DataListModel<EventModel>>> requestEventList(@Body EventModel eventModel);

    //删除事项--回收站
    @POST("userRemind/delRecoveryRemind")
    Observable<BaseResponse<Object>> requestDeleteEventFromRecycleBin(@Body EventModel eventModel);

    //恢复事项--回收站
    @POST("userRemind/resetRecoveryRemind")
    Observable<BaseResponse<Object>> requestRecoverEventFromRecycleBin(@Body EventModel eventModel);

    //置顶--取消置顶
    @POST("userRemind/setRemindTop")
    Observable<BaseResponse<Object>> requestTopEvent(@Body EventModel eventModel);

    //获取反馈类型
    @POST("dctFeedback/getFeedbackTypeList")
    Observable<BaseResponse<List<FeedbackTypeModel>>> requestFeedbackList(@Body ParamBaseModel model);

    //保存反馈信息
    @POST("dctFeedback/saveFeedback")
    Observable<BaseResponse<Object>> requestSaveFeedback(@Body FeedbackModel model);

    //事项分类查询
    @POST("dctRemindType/queryRemindType")
    Observable<BaseResponse<List<ClassifyModel>>> requestClassify(@Body ClassifyModel classifyModel);

    //新增事项分类
    @POST("dctRemindType/addRemindType")
    Observable<BaseResponse<Object>> requestAddClassify(@Body ClassifyModel classifyModel);

    //删除事项分类
    @POST("dctRemindType/delRemindType")
    Observable<BaseResponse<Object>> requestDeleteClassify(@Body ClassifyModel classifyModel);

    //小组件查询（分页）
    @POST("remindWidget/queryRemindWidgetPage")
    Observable<BaseResponse<List<WidgetModel>>> requestWidgets(@Body ParamWidgetModel model);

    //设置密码开关
    @POST("dctPassword/setPasswordSwitch")
    Observable<BaseResponse<Object>> requestPasswordSwitch(@Body PasswordModel model);

    //校验密码
    @POST("dctPassword/verifyPassword")
    Observable<BaseResponse<Object>> requestCheckPassword(@Body UserModel model);

    //获取消息数量
    @POST("commonMsg/queryMessagesNum")
    Observable<BaseResponse<MessageModel>> requestMessageUnreadNum(@Body MessageModel messageModel);

    //查询消息列表
    @POST("commonMsg/queryMessageRecord")
    Observable<BaseResponse<DataListModel<MessageModel>>> requestMessageList(@Body MessageModel messageModel);

    //修改消息状态
    @POST("commonMsg/updteMessagesStatus")
    Observable<BaseResponse<Object>> requestUpdateMessage(@Body MessageModel messageModel);

    //我绑定的所有小组件
    @POST("userRemindWidget/queryUserRemindWidget")
    Observable<BaseResponse<DataListModel<MyBindEventModel>>> requestMyBindWidgets(@Body ParamAddEventBindModel model);

    //新增小组件和事项绑定
    @POST("userRemindWidget/addUserRemindWidget")
    Observable<BaseResponse<Object>> requestAddUserBindWidget(@Body ParamAddEventBindModel model);

    //修改用户与小组件事项绑定关系
    @POST("userRemindWidget/updateUserRemindWidget")
    Observable<BaseResponse<Object>> requestModifyUserBindWidget(@Body ParamAddEventBindModel model);

    //删除用户与小组件事项绑定关系
    @POST("userRemindWidget/delUserRemindWidget")
    Observable<BaseResponse<Object>> requestDeleteUserBindWidget(@Body ParamAddEventBindModel model);

    //修改事项排序
    @POST("userRemind/editSort")
    Observable<BaseResponse<Object>> requestUpdateEventSort(@Body SortEventModel sortEventModel);

    //小组件查询--分页
    @POST("remindWidget/queryRemindWidgetPage")
    Observable<BaseResponse<List<WidgetModel>>> requestWidgetsForClassify(@Body ParamWidgetXModel model);

    //专属小组件--事项列表
    @POST("userRemind/queryRemind")
    Observable<BaseResponse<DataListModel<EventModel>>> requestEventListForWidget(@Body ParamEventModel model);

    //获取打赏列表
    @POST("order/queryRewardList")
    Observable<BaseResponse<DataListModel<SupportMemberModel>>> requestSupports(@Body ParamBaseModel model);

    //打赏项目
    @POST("getProducts")
    Observable<BaseResponse<List<ProductModel>>> requestProducts(@Body ParamBaseModel model);

    //获取用户信息
    @POST("getUserInfoOne")
    Observable<BaseResponse<UserModel>> requestUserInfo(@Body ParamBaseModel model);

    //创建支付订单
    @POST("order/createOrder")
    Observable<BaseResponse<String>> requestCreateOrder(@Body PayModel model);

    //下单支付
    @POST("order/placeOder")
    Observable<BaseResponse<PayInfoModel>> requestPayParamInfo(@Body PayModel model);

    //注销账户
    @POST("logout")
    Observable<BaseResponse<Object>> requestWriteOff(@Body ParamBaseModel model);

    //专属小组件获取教学视频地址
    @POST("commonSub/queryCourseOneByCode")
    Observable<BaseResponse<WidgetTeachModel>> requestWidgetTeachURL(@Body ParamVideoTeachModel model);

    //主题列表
    @POST("remindTheme/queryRemindThemePage")
    Observable<BaseResponse<DataListModel<ThemeModel>>> requestThemes(@Body ParamBaseModel model);

    //使用教程分类
    @POST("commonSub/queryCourseType")
    Observable<BaseResponse<List<UseTutorialModel>>> requestVideoTypes(@Body UseTutorialModel model);

    //使用教程列表
    @POST("commonSub/queryCourseList")
    Observable<BaseResponse<DataListModel<UseTutorialModel>>> requestVideoList(@Body UseTutorialModel model);

    //使用教程详情
    @POST("commonSub/queryCourseInfo")
    Observable<BaseResponse<UseTutorialModel>> requestVideoDetail(@Body ParamBaseModel model);

    //使用教程banner
    @POST("commonSub/queryCourseConfig")
    Observable<BaseResponse<List<UseTutorialModel>>> requestVideoBanner(@Body ParamBaseModel model);

    /**
     * The only GET here. It takes the token as an access_token query parameter and returns a plain
     * String instead of BaseResponse, so it cannot be handled by MyObserver, which expects the
     * BaseResponse envelope.
     */
    @GET("oauth2.0/me")
    Observable<String> requestQQUnionId(@Query("access_token") String access_token);

}
