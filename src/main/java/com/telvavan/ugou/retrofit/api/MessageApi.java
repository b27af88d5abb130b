package com.telvavan.ugou.retrofit.api;

import com.telvavan.ugou.model.DetailedInfoBean;
import com.telvavan.ugou.model.FriendInfoBean;
import com.telvavan.ugou.model.GroupBean;
import com.telvavan.ugou.model.GroupInfoList;
import com.telvavan.ugou.model.GroupMemberInfoBean;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.NoParamBean;
import com.telvavan.ugou.model.RongCloudBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 消息与群组
 */
public interface MessageApi {
    /**
     * 获取最新一条消息
     * @return
     */
    @GET("i/message/getLatestMessage")
    Observable<MessageBean> getLatestMessage();

    /**
     * This takes no parameters. Which user the token belongs to can only come from what the HTTP
     * client adds to every request. Each subscription makes a new GET, so keep the result if the
     * same token is needed again rather than subscribing repeatedly.
     */
    @GET("i/rongcloud/getToken")
    Observable<RongCloudBean> getRongCloudToken();

    /**
     * This returns the same FriendInfoBean type as loadUserInfo, but it sends no ids at all. The
     * result depends only on the session the client carries. loadUserInfo instead posts a userIds
     * string and gets back info for the users named in it.
     */
    @GET("i/friend/loadFriendInfo")
    Observable<FriendInfoBean> loadFriendInfo();


    /**
     * 添加群成员
     * @param tfgid
     * @param userIds
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/addGroupMember")
    Observable<NoParamBean> addGroupMember(@Field("tfgid") String tfgid, @Field("userIds") String userIds);


    /**
     * 获取用户详情
     * @param userIds
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/loadUserInfo")
    Observable<FriendInfoBean> loadUserInfo(@Field("userIds") String userIds);

    /**
     * 修改群名称
     * @param tfgid 群id
     * @param groupName 新的群名称
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/updateGroup")
    Observable<NoParamBean> updateGroup(@Field("tfgid") int tfgid, @Field("group_name") String groupName);

    /**
     * 移除群成员
     * @param tfgid     群id
     * @param userIds   需要移除的群成员id
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/removeGroupMember")
    Observable<NoParamBean> removeGroupMember(@Field("tfgid") String tfgid, @Field("userIds") String userIds);

    /**
     * 创建群组
     * @param userIds   群成员id
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/creatGroup")
    Observable<GroupBean> createGroup(@Field("userIds") String userIds);

    /**
     * 查看成员详细信息
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/findFriendInfo")
    Observable<DetailedInfoBean> findFriendInfo(@Field("userId") String userId, @Field("mobile") String mobile);

    /**
     * 群成员信息
     * @param tfgid 群标识
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/getGroupMember")
    Observable<GroupMemberInfoBean> getGroupMember(@Field("tfgid") String tfgid);

    /**
     * 获取群组信息
     * @param groupIds 群组的标识
     * @return
     */
    @FormUrlEncoded
    @POST("i/friend/getGroupInfos")
    Observable<GroupInfoList> getGroupInfos(@Field("groupIds") String groupIds);

    /**
     * 获取消息列表
     * @param msgid
     * @return
     */
    @GET("i/message/getMessages")
    Observable<MessageBean> getMessages(@Query("msgid") int msgid);


    /**
     * 消息阅读
     * @param msgid 消息id
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("i/message/updateMsgStatus")
    Observable<MessageBean> updateMsgStatus(@Field("msgid") int msgid, @Field("status") int status);


    /**
     * 更新某一类消息的状态
     * @param status
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("i/message/updateMsgTypeStatus")
    Observable<MessageBean> updateMsgTypeStatus(@Field("status") int status, @Field("type") int type);
}
