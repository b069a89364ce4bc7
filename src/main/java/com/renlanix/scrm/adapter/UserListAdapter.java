/*
 * Fills one row of the R.layout.vin_list list layout per VinData record; onBindVH writes the
 * avatar, nickname, plate number, mobile and last-consumption time into the views of the holder it
 * receives, one field at a time.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.VinData;
import com.renlanix.scrm.utils.ImageUtil;

public class UserListAdapter extends BaseRVAdapter<VinData>{

        final Context mContext;

        public UserListAdapter(Context context) {
            // The row layout id goes to BaseRVAdapter; the view ids used in onBindVH are looked up
            // in the holder built from that layout.
            super(R.layout.vin_list);
            mContext = context;
        }



        @Override
        public void onBindVH(BaseRVHolder holder, VinData data, int index) {

            // Each field is written when it is non-null. A null field clears its view, so a
            // recycled row shows nothing of the user it showed before.
            if(data.avatar !=null){
                //圆形的图片
                ImageUtil.loadCirImage((AppCompatImageView) holder.getView(R.id.iv_avarta),data.avatar,true);
            }else{
                ImageUtil.loadCirImage((AppCompatImageView) holder.getView(R.id.iv_avarta),null,true);
            }
            if(data.nickname!=null){
                holder.setText(R.id.user_name,data.nickname);
            }else{
                holder.setText(R.id.user_name,"");
            }

            // Non-null values are shown after a fixed label, so a plate of "A12345" appears as
            // "车牌号：A12345"; the mobile and time rows follow the same pattern.
            if(data.userCar.integral_plate_num!=null){
                holder.setText(R.id.car_name,"车牌号："+data.userCar.integral_plate_num);
            }else{
                holder.setText(R.id.car_name,"");
            }

            if(data.mobile!=null){
                holder.setText(R.id.user_mobile,"手机号："+data.mobile);
            }else{
                holder.setText(R.id.user_mobile,"");
            }

            if(data.updated_at!=null){
                // updated_at is shown exactly as stored, with no date parsing or reformatting.
                holder.setText(R.id.user_time,"上次消费："+data.updated_at);
            }else{
                holder.setText(R.id.user_time,"");
            }

        }
    }
