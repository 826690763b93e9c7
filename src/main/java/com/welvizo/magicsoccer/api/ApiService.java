package com.welvizo.magicsoccer.api;

import android.support.annotation.Nullable;

import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.CommunityIndexBean;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.FocusMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.InviteMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.MatchShareConfigBean;
import com.welvizo.magicsoccer.ui.community.bean.MobileFriendsBean;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.bean.NearbyFriendBean;
import com.welvizo.magicsoccer.ui.community.bean.RecommendFriendsBean;
import com.welvizo.magicsoccer.ui.community.bean.SearchFriendBean;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.ui.community.bean.SystemMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.UnreadMessageNumBean;
import com.welvizo.magicsoccer.ui.community.bean.UserDayMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.UserMonthMatchBean;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.AppConfigBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.main.bean.RemarkMesureCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldGpsBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailDataBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailMoodBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailSituationBean;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;
import com.welvizo.magicsoccer.ui.match.bean.MessageTypeBean;
import com.welvizo.magicsoccer.ui.match.bean.MgaonLineBean;
import com.welvizo.magicsoccer.ui.more.bean.AddWifiBean;
import com.welvizo.magicsoccer.ui.more.bean.BallTeamBean;
import com.welvizo.magicsoccer.ui.more.bean.GetWifiBean;
import com.welvizo.magicsoccer.ui.more.bean.QiNiuTokenBean;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;
import com.welvizo.magicsoccer.v2.ui.home.StarLevelBean;
import com.welvizo.magicsoccer.v2.ui.match.bean.RankingListBean;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 描述:使用Retrofit进行网络请求
 */

public interface ApiService {
    /*-----------------------------------------------------首页-------------------------------------------------------------*/
    /**
     * 接口版本路径前缀
     */
    String version = "v2/";

    /**
     * App配置信息
     */
    @FormUrlEncoded
    @POST("appConfig")
    Flowable<BaseResponse<AppConfigBean>> appConfig(@Field("userId") int userId, @Field("lat") double lat, @Field("lon") double lon, @Field("phone") String phone);

    /**
     * 平台仪表盘
     */
    @FormUrlEncoded
    @POST("mgaonline")
    Flowable<BaseResponse<MgaonLineBean>> mgaonline(@Field("lat") String lat, @Field("lon") String lon);

    /**
     * 用户个人能力
     */
    @FormUrlEncoded
    @POST(version + "user/userGlobalAbility")
    Flowable<BaseResponse<CapacityBean>> getUserCapacity(@Field("userId") int userId);

    /**
     * 用户成就统计
     */
    @FormUrlEncoded
    @POST(version + "user/userGlobalAbilityMaps")
    Flowable<BaseResponse<AchievementBean>> getUserAchievenment(@Field("userId") int userId);

    /**
     * 用户能力对比
     */
    @FormUrlEncoded
    @POST(version + "user/userGlobalAbilityCompare")
    Flowable<BaseResponse<UserGlobalAbilityCompareBean>> userGlobalAbilityCompare(@Field("userId") int userId, @Field("friendUserId") int friendUserId, @Field("type") String type);

    /**
     * 首页广告页
     */
    @GET("ads")
    Flowable<BaseResponse> getAds();

    /**
     * 首页 通过GPSGROUPID获取场地信息
     */
    @FormUrlEncoded
    @POST(version + "court/courtGps")
    Flowable<BaseResponse<SoccerFieldGpsBean>> courtGps(@Field("gpsGroupId") String gpsGroupId);

    /**
     * 首页 场地详情
     */
    @FormUrlEncoded
    @POST(version + "court/courtDetail")
    Flowable<BaseResponse<CourtDetailBean>> courtDetail(@Field("courtId") int courtId);

    /**
     * 首页 获取评测场地GPSID
     */
    @FormUrlEncoded
    @POST(version + "court/remarkMesureCourt")
    Flowable<BaseResponse<RemarkMesureCourtBean>> remarkMesureCourt(@Field("userId") int userId);

    /**
     * 首页 校验单个GPS点
     */
    @FormUrlEncoded
    @POST(version + "court/checkSingleGps")
    Flowable<BaseResponse> checkSingleGps(@Field("userId") int userId, @Field("gpsLat") String gpsLat, @Field("gpsLon") String gpsLon, @Field("position") String position,
                                          @Field("gpsGroupId") String gpsGroupId, @Field("latitude") float latitude, @Field("longitude") float longitude);

    /**
     * 首页 返回上个GPS位置
     */
    @FormUrlEncoded
    @POST(version + "court/returnBackLastPoint")
    Flowable<BaseResponse> returnBackLastPoint(@Field("position") String position, @Field("gpsGroupId") String gpsGroupId);

    /**
     * 首页 设置场地标识
     */
    @FormUrlEncoded
    @POST(version + "court/addCourt")
    Flowable<BaseResponse<AddCourtBean>> addCourt(@Field("userId") int userId, @Field("gpsGroupId") String gpsGroupId, @Field("courtName") String courtName,
                                                  @Field("courtId") int courtId, @Field("type") String type);

    /**
     * 首页 场地附近列表
     */
    @FormUrlEncoded
    @POST(version + "court/getCourts")
    Flowable<BaseResponse<SoccerFieldBean>> getCourts(@Field("userId") int userId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * 首页 删除场地
     */
    @FormUrlEncoded
    @POST(version + "court/deleteCourt")
    Flowable<BaseResponse> deleteCourt(@Field("courtId") int courtId, @Field("userId") int userId);


    /*-----------------------------------------------------我的-------------------------------------------------------------*/

    /**
     * 获取七牛云上传token
     */
    @FormUrlEncoded
    @POST("qiniuToken")
    Flowable<BaseResponse<QiNiuTokenBean>> qiniuToken(@Field("userId") int userId);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST(version + "user/suggestion")
    Flowable<BaseResponse> suggestion(@Field("userId") int userId, @Field("content") String content, @Field("mobile") String mobile, @Field("type") String type);


    /**
     * 绑定服绑设备
     */
    @FormUrlEncoded
    @POST(version + "device/bindUser")
    Flowable<BaseResponse<DeviceBean>> bindUser(@Field("deviceSn") String deviceSn, @Field("userId") int userId);

    /**
     * 解绑服绑设备
     */
    @FormUrlEncoded
    @POST(version + "device/unbindUser")
    Flowable<BaseResponse<DeviceBean>> unbindUser(@Field("deviceSn") String deviceSn, @Field("userId") int userId);

    /**
     * 获取球队列表
     */
    @FormUrlEncoded
    @POST(version + "user/ballTeamp")
    Flowable<BaseResponse<BallTeamBean>> getBallTeamp(@Field("userId") int userId);

    /**
     * 消息类别查询
     */
    @FormUrlEncoded
    @POST(version + "user/messageType")
    Flowable<BaseResponse<MessageTypeBean>> messageType(@Field("userId") int userId);

    /**
     * 获取服绑设备信息
     */
    @FormUrlEncoded
    @POST(version + "device/getDeviceInfo")
    Flowable<BaseResponse<DeviceBean>> getDeviceInfo(@Field("pinCode") String pinCode, @Field("deviceSn") String deviceSn);

    /**
     * 发送服绑SN
     */
    @FormUrlEncoded
    @POST(version + "device/sendDeviceSn")
    Flowable<BaseResponse> sendDeviceSn(@Field("userId") int id);

    /**
     * 设备固件升级信息
     */
    @FormUrlEncoded
    @POST(version + "device/upgradeInfo")
    Flowable<BaseResponse<UpgradeInfoBean>> upgradeInfo(@Field("deviceId") int deviceId);

    /*-----------------------------------------------------干预-------------------------------------------------------------*/

    /**
     * 干预 用户心情信息
     */
    @FormUrlEncoded
    @POST(version + "match/matchDetailMood")
    Flowable<BaseResponse<MatchDetailMoodBean>> matchDetailMood(@Field("matchId") int matchId);

    /**
     * 干预 添加心情
     */
    @FormUrlEncoded
    @POST(version + "match/addMood")
    Flowable<BaseResponse> addMood(@Field("matchId") int matchId, @Field("mood") String mood, @Field("weather") String weather, @Field("message") String message);

    /*-----------------------------------------------------比赛-------------------------------------------------------------*/

    /**
     * 比赛 开始比赛
     */
    @FormUrlEncoded
    @POST(version + "match/addMatch")
    Flowable<BaseResponse<AddMatchBean>> addMatch(@Field("userId") int userId, @Field("courtId") int courtId, @Field("latitude") float latitude, @Field("longitude") float longitude);

    /**
     * 比赛 记忆比赛结束状态
     */
    @FormUrlEncoded
    @POST(version + "match/logMatchStatus")
    Flowable<BaseResponse> logMatchStatus(@Field("matchId") int id, @Field("status") String status);

    /**
     * 比赛 结束比赛
     */
    @FormUrlEncoded
    @POST(version + "match/finishMatch")
    Flowable<BaseResponse> finishMatch(@Field("matchId") int id, @Field("isValid") int isValid);

    /**
     * 比赛 上传比赛数据
     */
    @FormUrlEncoded
    @POST(version + "match/uploadMatchData")
    Flowable<BaseResponse> uploadMatchData(@Field("matchId") int matchId, @Field("userId") int userId, @Field("deviceSn") String deviceSn,
                                           @Field("deviceData") String deviceData, @Field("dataType") String dataType, @Field("foot") String foot, @Field("isFinish") int isFinish);

    /**
     * 比赛 比赛列表
     */
    @FormUrlEncoded
    @POST(version + "match/matchList")
    Flowable<BaseResponse<MatchItemBean>> getMatchList(@Field("userId") int userId, @Field("page") int page);
    /**
     * 比赛 比赛基础数据
     */
    @FormUrlEncoded
    @POST(version + "match/matchBase")
    Flowable<BaseResponse<MatchBaseBean>> matchBase(@Field("matchId") int matchId);
    /**
     * 比赛 比球历史记录
     */
    @FormUrlEncoded
    @POST(version + "match/matchHistory")
    Flowable<BaseResponse<MatchHistoryBean>> matchHistory(@Field("userId") int userId, @Field("matchNumber") int matchNumber);

    /**
     * 比赛 查看当前用户是否有未完成比赛
     */
    @FormUrlEncoded
    @POST(version + "match/currentMatch")
    Flowable<BaseResponse<HasUnfinishedMatchBean>> hasUnfinishedMatch(@Field("userId") int userId);

    /*-----------------------------------------------------比赛详情-------------------------------------------------------------*/

    /**
     * 比赛详情-基础数据
     */
    @FormUrlEncoded
    @POST(version + "match/matchDetailBase")
    Flowable<BaseResponse<MatchDetailSituationBean>> getMatchDetailBase(@Field("matchId") int matchId);

    /**
     * 比赛详情-运动数据
     */
    @FormUrlEncoded
    @POST(version + "match/matchDetailData")
    Flowable<BaseResponse<MatchDetailDataBean>> getMatchDetailData(@Field("matchId") int matchId);

    /**
     * 比赛详情-热力图
     */
    @FormUrlEncoded
    @POST(version + "match/matchDetailHotmap")
    Flowable<BaseResponse<MatchDetailHotMapBean>> getMatchDetailHotMap(@Field("matchId") int matchId);

    /*-----------------------------------------------------社区-------------------------------------------------------------*/

    /**
     * 社区 首页数据
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/shequIndex")
    Flowable<BaseResponse<CommunityIndexBean>> shequIndex(@Field("userId") int userId);

    /**
     * 社区 比赛列表
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/shequMatchList")
    Flowable<BaseResponse<ShequMatchListBean>> shequMatchList(@Field("userId") int userId, @Field("page") int page, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("date") @Nullable String date, @Field("onlyMy") @Nullable int onlyMy);

    /**
     * 社区 我发起的比赛
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/shequMatchList")
    Flowable<BaseResponse<MyMatchBean>> shequMyMatchList(@Field("userId") int userId, @Field("page") int page, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("date") @Nullable String date, @Field("onlyMy") @Nullable int onlyMy);


    /**
     * 社区 用户每日比赛列表数据
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/userDayMatch")
    Flowable<BaseResponse<UserDayMatchBean>> userDayMatch(@Field("userId") int userId, @Field("date") String date);

    /**
     * 社区 用户每月比赛数据
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/userMonthMatch")
    Flowable<BaseResponse<UserMonthMatchBean>> userMonthMatch(@Field("userId") int userId, @Field("year") int year, @Field("month") int month);

    /**
     * 社区 创建比赛
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/createMatch")
    Flowable<BaseResponse<CreateMatchBean>> createMatch(@Field("userId") int userId, @Field("date") String date, @Field("time") String time, @Field("number") int number, @Field("address") String address, @Field("latitude") String latitude,
                                                        @Field("longitude") String longitude, @Field("credit") int credit, @Field("grade") int grade, @Field("signFee") int signFee);

    /**
     * 社区 加入比赛
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/joinMatch")
    Flowable<BaseResponse> joinMatch(@Field("userId") int userId, @Field("matchId") int matchId);

    /**
     * 社区 退出比赛
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/quitMatch")
    Flowable<BaseResponse> quitMatch(@Field("userId") int userId, @Field("matchId") int matchId);

    /**
     * 社区 约人分享配置
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/matchShareConfig")
    Flowable<BaseResponse<MatchShareConfigBean>> matchShareConfig(@Field("userId") int userId, @Field("matchId") int matchId);

    /**
     * 社区 邀请比赛
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/inviteMatch")
    Flowable<BaseResponse> inviteMatch(@Field("userId") int userId, @Field("matchId") int matchId, @Field("type") String type, @Field("friendUserId") int friendUserId, @Field("friendMobile") String friendMobile, @Field("friendName") String friendName);

    /**
     * 社区 处理邀请比赛的请求
     */
    @FormUrlEncoded
    @POST(version + "sqmatch/handInvite")
    Flowable<BaseResponse> handInvite(@Field("inviteId") int inviteId, @Field("result") int result);

    /*-----------------------------------------------------通讯录-------------------------------------------------------------*/

    /**
     * 用户 处理好友申请
     */
    @FormUrlEncoded
    @POST(version + "friend/handleApply")
    Flowable<BaseResponse> handleApply(@Field("applyId") int applyId, @Field("result") int result);

    /**
     * 用户 添加好友
     */
    @FormUrlEncoded
    @POST(version + "friend/addFriend")
    Flowable<BaseResponse> addFriend(@Field("userId") int userId, @Field("friendUserId") int friendUserId);

    /**
     * 用户 查询好友
     */
    @FormUrlEncoded
    @POST(version + "friend/searchFriends")
    Flowable<BaseResponse<SearchFriendBean>> searchFriends(@Field("userId") int userId, @Field("page") int page, @Field("keywords") String keywords);


    /**
     * 用户 我的好友
     */
    @FormUrlEncoded
    @POST(version + "friend/myFriends")
    Flowable<BaseResponse<MyFriendBean>> myFriends(@Field("userId") int userId, @Field("page") int page, @Field("keywords") String keywords);

    /**
     * 用户 好友排行榜
     */
    @FormUrlEncoded
    @POST(version + "friend/rank")
    Flowable<BaseResponse<RankingListBean>> rank(@Field("userId") int userId, @Field("rankType") String rank_type, @Field("page") int page, @Field("onlyFriend") int onlyFriend);

    /**
     * 用户 推荐好友
     *
     */
    @FormUrlEncoded
    @POST(version + "friend/recommendFriends")
    Flowable<BaseResponse<RecommendFriendsBean>> recommendFriends(@Field("userId") int userId);
    /**
     * 用户 手机通讯录好友
     *
     */
    @FormUrlEncoded
    @POST(version + "friend/mobileFriends")
    Flowable<BaseResponse<MobileFriendsBean>> mobileFriends(@Field("userId") int userId, @Field("users") String mobiles);

    /**
     * 用户 邀请手机通讯录好友安装
     */
    @FormUrlEncoded
    @POST(version + "friend/inviteMobileFriend")
    Flowable<BaseResponse> inviteMobileFriend(@Field("userId") int userId, @Field("mobile") String mobiles);

    /**
     * 用户 附近好友
     *
     */
    @FormUrlEncoded
    @POST(version + "friend/nearbyFriends")
    Flowable<BaseResponse<NearbyFriendBean>> nearbyFriends(@Field("userId") int userId, @Field("latitude") String latitude,
                                                           @Field("longitude") String longitude, @Field("keywords") String keywords);

    /*-----------------------------------------------------my-------------------------------------------------------------*/

    /**
     *  用户 获取验证码
     *
     */
    @FormUrlEncoded
    @POST("getMobileCode")
    Flowable<BaseResponse> getMobileCode(@Field("mobile") String mobile, @Field("country") String country);

    /**
     * 用户 校验验证码
     */
    @FormUrlEncoded
    @POST("checkMobileCode")
    Flowable<BaseResponse> checkMobileCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 用户 获取用户信息
     */
    @FormUrlEncoded
    @POST(version + "user/getUserInfo")
    Flowable<BaseResponse<UserBean>> getUserInfo(@Field("userId") int userId);


    /**
     * 用户 更新用户信息
     */
    @FormUrlEncoded
    @POST(version + "user/updateUserInfo")
    Flowable<BaseResponse<UserBean>> updateUserInfo(@Field("userId") int userId, @Field("name") String name,
                                                    @Field("nickName") String nickName,
                                                    @Field("birthday") String birthday,
                                                    @Field("headImg") String headImg,
                                                    @Field("sex") String sex,
                                                    @Field("height") int height,
                                                    @Field("weight") int weight,
                                                    @Field("role1") String role1,
                                                    @Field("role2") String role2,
                                                    @Field("foot") String foot,
                                                    @Field("footballTeam") @Nullable int footballTeam,
                                                    @Field("description") String description);

    /**
     * 用户 登录
     */
    @FormUrlEncoded
    @POST(version + "user/login")
    Flowable<BaseResponse<UserBean>> login(@Field("mobile") String mobile, @Field("code") String code,
                                           @Field("type") String type,
                                           @Field("name") String name,
                                           @Field("headImg") String headImg,
                                           @Field("openId") String openId);

    /**
     * 用户 第三方一键登录
     */
    @FormUrlEncoded
    @POST(version + "user/wx_qq_login")
    Flowable<BaseResponse<UserBean>> wx_qq_login(@Field("type") String type, @Field("wxUnionid") String wxUnionid, @Field("qqOpenid") String qqOpenid);

    /**
     * 用户 系统消息
     */
    @FormUrlEncoded
    @POST(version + "user/systemMessage")
    Flowable<BaseResponse<SystemMessageBean>> systemMessage(@Field("userId") int userId, @Field("page") int page);
    /**
     * 用户 邀请消息
     */
    @FormUrlEncoded
    @POST(version + "user/inviteMessage")
    Flowable<BaseResponse<InviteMessageBean>> inviteMessage(@Field("userId") int userId, @Field("page") int page);


    /**
     * 用户 明星动态消息
     */
    @FormUrlEncoded
    @POST(version + "user/focusMessage")
    Flowable<BaseResponse<FocusMessageBean>> focusMessage(@Field("userId") int userId, @Field("page") int page);

    /**
     * 用户 检查是否有未读消息
     */
    @FormUrlEncoded
    @POST(version + "user/unreadMessageNum")
    Flowable<BaseResponse<UnreadMessageNumBean>> unreadMessageNum(@Field("userId") int userId);

    /*-----------------------------------------------------wifi--------------------------------------------------------------- */

    /**
     * wifi 列表
     */
    @FormUrlEncoded
    @POST(version + "wifi/wifiList")
    Flowable<BaseResponse<GetWifiBean>> getWifiList(@Field("userId") int userId);

    /**
     * wifi 添加
     */
    @FormUrlEncoded
    @POST(version + "wifi/addWifi")
    Flowable<BaseResponse<AddWifiBean>> addWifi(@Field("userId") int userId, @Field("name") String name, @Field("password") String password, @Field("tag") String tag);

    /**
     * wifi  修改
     */
    @FormUrlEncoded
    @POST(version + "wifi/editWifi")
    Flowable<BaseResponse<AddWifiBean>> editWifi(@Field("wfId") int wfId, @Field("name") String name, @Field("password") String password, @Field("tag") String tag, @Field("isDefault") int isDefault);

    /*-----------------------------------------------------star--------------------------------------------------------------- */
    /**
     * star  详情
     */
    @FormUrlEncoded
    @POST(version + "star/detail")
    Flowable<BaseResponse<StarDetailBean>> starDetail(@Field("id") int id);

    /**
     * star-同批人  明星 排行榜
     */
    @FormUrlEncoded
    @POST(version + "star/sameStar")
    Flowable<BaseResponse> sameStar(@Field("userId") int userId);

    /**
     * star  球星录
     */
    @GET(version + "star/star_grade")
    Flowable<BaseResponse<StarLevelBean>> star_grade();

}
