/*
 * Turns Bmob push broadcasts into system notifications. onReceive handles only the Bmob message
 * action. It parses the JSON in the "msg" extra into a PushMessage with the shared Gson and passes
 * it to showNotify. showNotify builds a PendingIntent that opens PushActivity with the message
 * under "data", then posts it through NotifyUtil.
 */
package main.jixianghu.com.myapplication.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.bmob.push.PushConstants;

import com.mellenix.commonUtils.notify.NotifyUtil;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.activity.PushActivity;
import main.jixianghu.com.myapplication.models.PushMessage;
import main.jixianghu.com.myapplication.utils.JsonParse;

public class PushMessageReceiver extends BroadcastReceiver {
    
    public static final String ACTION_CLICK = "com.mellenix.push.CLICK_BOTIFY";
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(PushConstants.ACTION_MESSAGE)){
            String str = intent.getStringExtra("msg");
            // A missing or empty "msg" extra is ignored, and no notification is shown.
            if (!TextUtils.isEmpty(str)){
                PushMessage pushMessage = JsonParse.parser.fromJson(str,PushMessage.class);
                showNotify(context,pushMessage,pushMessage.getTitle(),pushMessage.getContent());
            }
        }
    }
    
    private static void showNotify(Context context,PushMessage push,String title,String content){
        Intent intent = new Intent(context,PushActivity.class);
        intent.putExtra("data",push);
        // Setting the package keeps the intent inside this app.
        intent.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras. Tapping the notification therefore opens the most recently received message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        int iconId = R.mipmap.icon;
        NotifyUtil notifyUtil = new NotifyUtil(context,1);
        notifyUtil.notify_normal_singline(pendingIntent,iconId, context.getString(R.string
                .newMessage),title,content,true,true,false);
    }
    
}
