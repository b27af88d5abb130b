/*
 * Backs a ListView of friends, one row per FriendInfo, and reuses inflated rows through a holder
 * kept in the view's tag. getView fills in the name and the Glide-loaded avatar. It shows a letter
 * header only when a friend's pinyin initial differs from the row before it. Whenever mFlag is not
 * 1 it also shows a checkbox whose checked and enabled state come from the friend. mFlag starts at
 * 0, so rows take the checkbox path until setFlag(1) is called.
 */
package com.telvavan.ugou.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.FriendInfo;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {
  private Context context;
  private List<FriendInfo> list;

  // 1为显示界面，其他为选择状态界面
  private int mFlag;

  /**
   * The list is kept by reference, so the caller's later edits to it appear after a
   * notifyDataSetChanged.
   */
  public ContactListAdapter(Context context, List<FriendInfo> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.adapter_friend, null);
    }
    ContactViewHolder holder = ContactViewHolder.getHolder(convertView);
    FriendInfo friend = list.get(position);
    holder.name.setText(friend.getNickName());
    Glide.with(context).load(friend.getHead()).error(R.drawable.stations04).into(holder.headIcon);
    // 获取首字母
    String str = friend.getPinyin();
    // The section letter is the first character of the pinyin, so each friend's pinyin must be
    // non-empty.
    String first = "" + str.charAt(0);
    // Example with pinyin "li", "liu", "ma": row 0 shows "l", row 1 hides its header because "l"
    // equals the previous "l", and row 2 shows "m". The comparison is case-sensitive.
    if (position > 0) {
      FriendInfo lastFriend = list.get(position - 1);
      String lastStr = lastFriend.getPinyin();
      String lastFirst = "" + lastStr.charAt(0);
      // 如果首字母相同，不显示，否则显示
      if (first.equals(lastFirst)) {
        holder.firstWordView.setVisibility(View.GONE);
      } else {
        holder.firstWordView.setVisibility(View.VISIBLE);
        holder.firstWordView.setText(first);
      }
    } else {
      // Row 0 has no previous friend, so it always shows its letter.
      holder.firstWordView.setVisibility(View.VISIBLE);
      holder.firstWordView.setText(first);
    }
    // 处于编辑状态，checkbox可供编辑
    if (mFlag != 1) {
      holder.checkBox.setVisibility(View.VISIBLE);
      // The checked state is reset from the model on every bind, so a recycled row does not keep
      // the previous friend's tick.
      holder.checkBox.setChecked(friend.isChecked());
      // 对于被禁用选择的checkbox，点击不可选择，也不可以改变checked值
      if (friend.isNotCancel()) {
        holder.checkBox.setEnabled(false);
      } else {
        holder.checkBox.setEnabled(true);
      }
    }

    return convertView;
  }

  public void setFlag(int flag) {
    this.mFlag = flag;
  }

  static class ContactViewHolder {
    TextView firstWordView;
    TextView name;
    ImageView headIcon;
    CheckBox checkBox;

    public ContactViewHolder(View convertView) {
      name = (TextView) convertView.findViewById(R.id.name);
      firstWordView = (TextView) convertView.findViewById(R.id.first_word);
      headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
      checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_selectall);
    }

    /**
     * Reads the holder cached in the view's tag and creates it on first use, so the findViewById
     * lookups run once per inflated row.
     */
    public static ContactViewHolder getHolder(View convertView) {
      ContactViewHolder holder = (ContactViewHolder) convertView.getTag();
      if (holder == null) {
        holder = new ContactViewHolder(convertView);
        convertView.setTag(holder);
      }
      return holder;
    }
  }
}
