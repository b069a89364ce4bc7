/*
 * Shows the user's messages in a ListView built in code. onCreate registers the screen with a new
 * MessageModel and asks for the list. Each reply the model reports makes a fresh adapter over
 * messageModel.list, and onDestroy unregisters so the model stops calling a finished screen.
 */
package com.veltarex.scrm.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ZalteZa.activity.BaseActivity;
import com.ZalteZa.model.BusinessResponse;
import com.external.androidquery.callback.AjaxStatus;
import com.renlanix.scrm.databinding.H0MessageItemBinding;
import com.veltarex.scrm.Model.MessageModel;
import com.veltarex.scrm.Protocol.bean.MESSAGE;

import org.json.JSONObject;

/**
 * The user's messages from MessageModel; an unread one shows its dot.
 */
public class MessageActivity extends BaseActivity implements BusinessResponse {
    private MessageModel messageModel;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        messageModel = new MessageModel(this);
        messageModel.addResponseListener(this);
        messageModel.getList();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // A new adapter is needed on every reply because getList replaces messageModel.list with a
        // new list object rather than filling the old one. The layout id 0 is never inflated,
        // since getView is overridden.
        list.setAdapter(new ArrayAdapter<MESSAGE>(this, 0, messageModel.list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound to its views instead of being inflated again.
                H0MessageItemBinding item = convertView == null
                        ? H0MessageItemBinding.inflate(getLayoutInflater(), parent, false)
                        : H0MessageItemBinding.bind(convertView);
                MESSAGE message = getItem(position);
                item.messageTitle.setText(message.title);
                item.messageContent.setText(message.content);
                item.messageDate.setText(message.date);
                item.messageItemIsread.setVisibility(message.read ? View.GONE : View.VISIBLE);
                return item.getRoot();
            }
        });
    }

    @Override
    protected void onDestroy() {
        messageModel.removeResponseListener(this);
        super.onDestroy();
    }
}
