/*
 * Plays one video and lists the comments stored for it. init wires the video view, then sends a
 * Bmob query for records whose pos is 1 and hands the result list to a Handler, which sets the
 * first record's URL as the video path. Once the player is prepared it starts playback and hides
 * the progress bar, and onInfo shows that bar again while it buffers. A second query on the same
 * pos, run through an Rx observable, appends comments to the adapter. The shown pull-to-refresh
 * listener only stops its own indicators and sends no new query.
 */
package main.jixianghu.com.myapplication.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.andview.refreshview.XRefreshView;

import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.adapter.PingLunAdapter;
import main.jixianghu.com.myapplication.base.UIActivity;
import main.jixianghu.com.myapplication.databinding.ActivityVoideBinding;
import main.jixianghu.com.myapplication.models.PingLun;
import main.jixianghu.com.myapplication.models.voide;
import main.jixianghu.com.myapplication.view.CustomerFooter;

import rx.Observable;
import rx.Subscriber;

public class VoideActivity extends UIActivity<ActivityVoideBinding> implements MediaPlayer.OnInfoListener {

    private PingLunAdapter adapter;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity. The query callback reaches the view only through this handler, by
     * posting a message with what 0 that carries the result list.
     */
    private Handler handler = new Handler()
    {
      public void handleMessage(Message msg) {
          switch (msg.what)
          {
              case 0:
                  List<voide> vo = (List<voide>) msg.obj;
                  // A failed query sends a null list and no match sends an empty one; both leave
                  // the video unset, hide the progress bar and say so.
                  if (vo == null || vo.isEmpty()) {
                      databinding.probar.setVisibility(View.GONE);
                      Toast.makeText(VoideActivity.this, "视频加载失败", Toast.LENGTH_SHORT).show();
                      break;
                  }
                  // Only the first matching record is used; other matches are ignored. Setting the
                  // path starts preparation, and the listener set in init then starts playback.
                  databinding.surfaceView.setVideoPath(vo.get(0).getVoideurl().getUrl());
                  break;
              default:
                  break;
          }
      }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voide;
    }


    @Override
    protected void init() {
        //视频

       databinding.surfaceView.setMediaController(new MediaController(this));
       databinding.surfaceView.requestFocus();
        // Must be registered before the handler sets a path, or the prepared event could arrive
        // with no listener to start playback and hide the bar.
        databinding.surfaceView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                databinding.probar.setVisibility(View.GONE);
            }
        });

        databinding.surfaceView.setOnInfoListener(this);
        BmobQuery<voide> query = new BmobQuery<>();
        query.addWhereEqualTo("pos",1);
        // The exception is not read here; the handler treats a null list as the failure case.
        query.findObjects(new FindListener<voide>() {
            @Override
            public void done(List<voide> list, BmobException e) {
             Message msg = new Message();
             msg.what = 0;
             msg.obj = list;
                handler.sendMessage(msg);
            }
        });

        //评论列表
        adapter = new PingLunAdapter(this);
        databinding.mlistview.setAdapter(adapter);

        //下拉刷新和上拉加载

        databinding.mrefreshView.setAutoRefresh(true);
        databinding.mrefreshView.setPullRefreshEnable(true);
        databinding.mrefreshView.setPullLoadEnable(true);

        databinding.mrefreshView.setCustomFooterView(new CustomerFooter(this));

        databinding.mrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Keeps the refresh header visible for 1000 ms, then closes it; no data is
                // reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        databinding.mrefreshView.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // Closes the footer at once and turns off pull-up loading, so one comment batch is
                // all the list ever gets.
                databinding.mrefreshView.stopLoadMore();
                databinding.mrefreshView.setPullLoadEnable(false);
            }
        });
        /**
         * 获取视频下面评论内容
         */
         BmobQuery<PingLun> commentQuery = new BmobQuery<>();
        commentQuery.addWhereEqualTo("pos", 1);
        // Bmob sorts ascending on a plain field name, so the oldest comment comes first.
        commentQuery.order("createdAt");
         Observable<List<PingLun>> observable = commentQuery.findObjectsObservable(PingLun.class);
         observable.subscribe(new Subscriber<List<PingLun>>() {
            @Override
             public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(VoideActivity.this, "评论加载失败", Toast.LENGTH_SHORT).show();
                databinding.mrefreshView.stopRefresh();
            }
            @Override
           public void onNext(List<PingLun> pingLuns) {
             // Adds the batch after any rows already in the adapter, then closes both indicators,
             // since either could still be showing.
             adapter.addAll(pingLuns);
            databinding.mrefreshView.stopRefresh();
            databinding.mrefreshView.stopLoadMore();
            }
         });
    }


   @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning true marks every info event as handled, the buffering ones and all others
        // alike.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Pauses only if playback is running, so a buffering event during preparation
                // leaves the player alone.
                if (databinding.surfaceView.isPlaying()) {
                    databinding.surfaceView.pause();
                    databinding.probar.setVisibility(View.VISIBLE);

                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // Starts playback whatever state the player was in when buffering began.
                databinding.surfaceView.start();
                databinding.probar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return true;
    }
}
