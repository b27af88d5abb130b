/*
 * Holds one friend's head, nick name, user id and flags, and orders friends by the pinyin string
 * that PinyinUtils builds from the nick name. The pinyin is computed eagerly in setNickName and
 * lazily in getPinyin while still null, and setPinyin can override it until the next setNickName.
 */
package com.telvavan.ugou.model;

import com.telvavan.ugou.utils.PinyinUtils;

public class FriendInfo implements Comparable<FriendInfo>{

	private String head;
	private String nickName;
	private String userId;
	private String pinyin;
	private boolean friend_level_one;
	private boolean isChecked;

	private boolean notCancel;//当前用户是否可以取消

	private boolean isPreSet;



	@Override
	public int compareTo(FriendInfo another) {
		// Both pinyin strings must be non-empty, since charAt(0) on an empty string throws. If
		// either starts with '#', the order is reversed: "#x" against "li" compares negative
		// because '#' sorts below 'l', and negation puts the '#' entry after.
		int compare = getPinyin().compareTo(another.getPinyin());

		if(getPinyin().charAt(0) == '#' || another.getPinyin().charAt(0) == '#'){
			return -compare;
		}
		return compare;
	}

	public String getHead() {
		return head;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPinyin() {
		if(pinyin == null){
			pinyin = PinyinUtils.getPinyin(nickName);
		}

		return pinyin;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isFriend_level_one() {
		return friend_level_one;
	}

	public boolean isNotCancel() {
		return notCancel;
	}

	public boolean isPreSet() {
		return isPreSet;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setFriend_level_one(boolean friend_level_one) {
		this.friend_level_one = friend_level_one;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		this.pinyin = PinyinUtils.getPinyin(nickName);
	}

	public void setNotCancel(boolean notCancel) {
		this.notCancel = notCancel;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setPreSet(boolean isPreSet) {
		this.isPreSet = isPreSet;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "FriendInfo{" +
				"head='" + head + '\'' +
				", nickName='" + nickName + '\'' +
				", userId='" + userId + '\'' +
				", pinyin='" + pinyin + '\'' +
				", friend_level_one=" + friend_level_one +
				", isChecked=" + isChecked +
				", notCancel=" + notCancel +
				", isPreSet=" + isPreSet +
				'}';
	}
}
