/*
 * Shows one post passed in the intent as "info", lists its comments and sends new ones. init fills
 * the header from the InfoModel, then queries Bmob for PingLun rows whose pos equals the post's
 * mainid, in createdAt order, and adds them to the adapter. send saves a new PingLun with the same
 * pos and appends it locally once the save succeeds, without reloading the list.
 */
package main.jixianghu.com.myapplication.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.adapter.PingLunAdapter;
import main.jixianghu.com.myapplication.base.UIActivity;
import main.jixianghu.com.myapplication.databinding.ActivityPinglunBinding;
import main.jixianghu.com.myapplication.models.InfoModel;
import main.jixianghu.com.myapplication.models.PingLun;
import main.jixianghu.com.myapplication.utils.shareUtil;

/**
 * The post on top, its comments (PingLun whose pos is the post's mainid) below, and a box to send
 * one.
 */
public class PingLunActivity extends UIActivity<ActivityPinglunBinding> {
    private InfoModel info;
    private PingLunAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pinglun;
    }

    @Override
    protected void init() {
        tv_title.setText("评论");
        Btn_Right.setVisibility(View.GONE);
        // init depends on the "info" extra, because every header line below reads from it.
        info = (InfoModel) getIntent().getSerializableExtra("info");
        // An empty or null photo URL shows the default avatar, and a URL that fails to load falls
        // back to the same image.
        if (TextUtils.isEmpty(info.photo)) {
            databinding.noticeItemAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            Glide.with(this).load(info.photo).error(R.drawable.default_avatar).into(databinding.noticeItemAvatar);
        }
        databinding.noticeItemName.setText(info.username);
        databinding.noticeItemTime.setText(info.time);
        databinding.noticeItemContent.setText(info.content);
        databinding.noticeItemLike.setText("赞 " + info.praiseCount);
        databinding.noticeItemComment.setText("评论 " + info.commentCount);

        adapter = new PingLunAdapter(this);
        databinding.detailLv.setAdapter(adapter);
        // The pos filter ties the query to this post, and ascending createdAt puts the oldest
        // comment first.
        BmobQuery<PingLun> query = new BmobQuery<>();
        query.addWhereEqualTo("pos", info.mainid);
        query.order("createdAt");
        query.findObjects(new FindListener<PingLun>() {
            @Override
            public void done(List<PingLun> list, BmobException e) {
                // Rows are added only when a list comes back; the exception is not reported.
                if (list != null) {
                    adapter.addAll(list);
                }
            }
        });

        databinding.detailSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // The text is trimmed, so a message of only spaces counts as empty and is refused.
        String message = databinding.detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // "11" is the default passed here. Both a missing name and a saved name of "11" become a
        // fixed guest name.
        String username = shareUtil.getString(this, "username", "11");
        if (username.equals("11")) {
            username = "游客";
        }
        final PingLun pingLun = new PingLun();
        pingLun.setName(username);
        pingLun.setMessage(message);
        // The icon is a BmobFile built from the saved "path" value.
        pingLun.setIcon(new BmobFile(new File(shareUtil.getString(this, "path", ""))));
        pingLun.setPos(info.mainid);
        pingLun.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e == null) {
                    databinding.detailEdit.setText("");
                    // The saved object is appended, so it shows last as the createdAt order would
                    // put it, and no new query is needed.
                    adapter.add(pingLun);
                } else {
                    Toast.makeText(PingLunActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
