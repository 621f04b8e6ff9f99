/*
 * Shows a paged feed of posts loaded from Bmob, with an ad banner and a fixed address line in the
 * list header. After onFragmentFirstVisible attaches the adapter and runs the first refresh,
 * pull-to-refresh and load-more both go through loadData, which fetches one page of TieModle posts
 * and turns each into an InfoModel row, so tieModles and mInfoModels grow in step at matching
 * indices. Binding a row starts its own picture query to fill the nine-grid, and a like tap writes
 * an incremented count back to the post by objectId. ad() asks AD for banner images, keeps them in
 * Imgs for banner clicks and posts message 0 to handler.
 */
package main.jixianghu.com.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.activity.FabuActivity;
import main.jixianghu.com.myapplication.activity.PingLunActivity;
import main.jixianghu.com.myapplication.activity.WebViewActivity;
import main.jixianghu.com.myapplication.adapter.RecycleAdapter;
import main.jixianghu.com.myapplication.adapter.RecycleHolder;
import main.jixianghu.com.myapplication.models.ImgBean;
import main.jixianghu.com.myapplication.models.InfoModel;
import main.jixianghu.com.myapplication.models.PicModel;
import main.jixianghu.com.myapplication.models.TieModle;
import main.jixianghu.com.myapplication.models.guanggao;
import main.jixianghu.com.myapplication.utils.AD;

public class HomeFragment extends BaseFragment{
    private View headerView;
    private XRecyclerView mRecyclerView;
    private BGABanner mBGABanner;
    private ImageView mImageView;

    /**
     * Rows the adapter shows; a refresh clears it and each reply appends one entry per post, in
     * reply order.
     */
    private List<InfoModel> mInfoModels = new ArrayList<>();
    private RecycleAdapter<InfoModel> adapter;//适配器
    /**
     * Used both as the query limit and as the skip step, and a reply shorter than this turns
     * load-more off.
     */
    private int pageSize = 10;
    private guanggao gao; //广告容器
    private TextView Tv_WangZhi;
    private FloatingActionButton mFab;






    /**
     * Only inflates and wires views; the adapter built in initView is attached later, in
     * onFragmentFirstVisible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_home, container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.notice_recycler);
        mImageView=(ImageView)view.findViewById(R.id.no_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        //设置头部和尾部的刷新样式。
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(4);

        //添加头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_header,null);

        // The banner and address view live in the header layout, so they are looked up on
        // headerView rather than on the fragment view.
        mBGABanner = (BGABanner)headerView.findViewById(R.id.ad_banner);
        Tv_WangZhi = (TextView)headerView.findViewById(R.id.tv_wangzhi);
        // The header sits above the post rows inside the same XRecyclerView.
        mRecyclerView.addHeaderView(headerView);

        Tv_WangZhi.setText("https://www.portal.example");
        // Must run after mBGABanner is found, since AD is built around it and its click delegate
        // is set inside ad().
        ad(); //加载网络广告




        // The floating button opens FabuActivity.
        mFab = (FloatingActionButton)view.findViewById(R.id.home_fab);
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FabuActivity.class));
            }
        });

        //设置刷新+加载更多的监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The header spinner stops when the query reply arrives, in loadData.
                loadData(true); //刷新数据
            }

            @Override
            public void onLoadMore() {
                loadData(false); //加载更多的数据
            }
        });
        //adapter
        adapter = new RecycleAdapter<InfoModel>(getActivity(), mInfoModels,R.layout.item_home) {
            @Override
            public void convert(RecycleHolder holder, InfoModel item, final int position, boolean isScrolling) {

                holder.setText(R.id.notice_item_content,item.content);
                holder.setText(R.id.notice_item_name,item.username);
                holder.setText(R.id.notice_item_like, "赞 " + item.praiseCount);
                holder.setText(R.id.notice_item_comment, "评论 " + item.commentCount);
                holder.setText(R.id.notice_item_time,item.time);

                // TextUtils.isEmpty covers both null and "", and either falls back to the bundled
                // default avatar.
                if (TextUtils.isEmpty(item.photo)){
                    holder.setImageResource(R.id.notice_item_avatar, R.drawable.default_avatar);
                }else {
                    holder.setImageByUrl(R.id.notice_item_avatar,item.photo);
                }

                // Red marks a post flagged isIPraised, gray any other, so a recycled row never
                // keeps the previous post's color.
                if (item.isIPraised){ //是否获得赞
                    holder.setTextColor(R.id.notice_item_like,getResources().getColor(R.color.red));
                }else {
                    holder.setTextColor(R.id.notice_item_like,getResources().getColor(R.color.gray));
                }
                holder.setVisibility(R.id.videoImage, View.GONE);  //设置视频播放隐藏
                holder.setVisibility(R.id.community_nineGrid,View.VISIBLE);
                final ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                // A recycled row drops the last post's pictures, and a reply is shown only while
                // the row still holds this item.
                holder.setNineGridAdapter(R.id.community_nineGrid, new NineGridViewClickAdapter(getActivity(), imageInfoList));
                // The tag is the row's current item; the picture reply compares against it by
                // identity to spot a row rebound meanwhile.
                holder.getView(R.id.community_nineGrid).setTag(item);
                BmobQuery<PicModel> query = new BmobQuery<>();
                // Pictures are linked to the post by PicModel.picid equal to the post's mainid.
                query.addWhereEqualTo("picid",item.mainid);
                query.findObjects(new FindListener<PicModel>() {
                    @Override
                    public void done(List<PicModel> list, BmobException e) {
                        // A null list, as on an error, no pictures, or a rebound row leaves the
                        // empty grid set just before the query.
                        if (list == null || list.size() == 0 || holder.getView(R.id.community_nineGrid).getTag() != item){
                            return;
                        }
                        for (PicModel bean : list){
                            ImageInfo imageinfo = new ImageInfo();
                            // The same file URL serves as both thumbnail and full-size image.
                            imageinfo.setThumbnailUrl(bean.getImageUrl().getUrl());
                            imageinfo.setBigImageUrl(bean.getImageUrl().getUrl());
                            imageInfoList.add(imageinfo);
                        }

                        // A fresh adapter over the filled list is set so the grid redraws with the
                        // loaded pictures.
                        holder.setNineGridAdapter(R.id.community_nineGrid,
                                new NineGridViewClickAdapter(getActivity(),imageInfoList));
                    }
                });
                holder.setOnRecyclerItemClickListener(R.id.notice_item_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shown count is the post's praiseCount plus one, and it is saved on
                        // the post, so each tap adds one more.
                        int nums = tieModles.get(position).getPraiseCount() + 1;
                        holder.setText(R.id.notice_item_like,"赞 " + nums); //点赞+1
                        holder.setTextColor(R.id.notice_item_like,getResources().getColor(R.color.red)); //改变颜色
                        TieModle bean = tieModles.get(position);
                        bean.setPraiseCount(nums);
                        // Saves to the post by objectId; on failure the model's count goes back
                        // one and a toast shows, while the row text keeps the raised number.
                        bean.update(bean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e != null) {
                                    bean.setPraiseCount(nums - 1);
                                    Toast.makeText(getActivity(), "点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });

                holder.setOnRecyclerItemClickListener(R.id.notice_item_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),PingLunActivity.class);
                        // The row's InfoModel goes as extra "info", so InfoModel must be
                        // Serializable or Parcelable for this putExtra call.
                        intent.putExtra("info",mInfoModels.get(position));
                        startActivity(intent);
                    }
                });

            }
        };
        //设置item的点击监听
        adapter.setOnItemClickListener(new RecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
    }

    /**
     * Zero-based page number; loadData(true) resets it and each load-more raises it by one, or
     * leaves it when that page comes back empty or fails.
     */
    private int pageIndex = 0;
    /**
     * Worked example with pageSize 10: a refresh asks for skip 0, limit 10; two load-mores then
     * ask for skip 10 and skip 20, posts 11 to 30.
     */
    private void loadData(boolean isRefrsh) {
        // Each reply branch calls disLoading, pairing with this call.
        showLoading();
        if (isRefrsh){
            pageIndex = 0;
            mInfoModels.clear(); //刷新清空数据
            // Both lists are cleared together so their indices stay aligned for the like and
            // comment handlers.
            tieModles.clear();
        }else {
            pageIndex++;
        }
        BmobQuery<TieModle> query = new BmobQuery<TieModle>();
        query.setLimit(pageSize);
        query.setSkip(pageSize * pageIndex);//分页相关
        query.findObjects(new FindListener<TieModle>() {
            @Override
            public void done(List<TieModle> list, BmobException e) {
                // Stops whichever spinner started this load, pull-down for a refresh and footer
                // for load-more.
                if (isRefrsh) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
                // An empty or null reply shows what the lists hold now, and a load-more that got
                // nothing asks for the same page next time.
                if (list == null || list.size() == 0) {
                    if (!isRefrsh) {
                        pageIndex--;
                    }
                    // The no-content image shows only when nothing at all is loaded, not when just
                    // a further page is empty.
                    mImageView.setVisibility(mInfoModels.isEmpty() ? View.VISIBLE : View.GONE);
                    disLoading();
                    adapter.notifyDataSetChanged();
                    return;
                }
                mImageView.setVisibility(View.GONE);
                // Raw posts are kept for the like handler, which updates them through Bmob.
                tieModles.addAll(list);
                for (TieModle bean : list) {
                    InfoModel model = new InfoModel();
                    //名字
                    String username = bean.getUsername();
                    // A null or blank name shows as 游客; any other name is shown trimmed.
                    if (username == null || username.trim().equals("")) {
                        username = "游客";
                    }
                    model.username = username.trim();
                    //返回信息
                    String content = bean.getContent();
                    // A null or blank post body is replaced by the placeholder text; others are
                    // trimmed.
                    if (content == null || content.trim().equals("")) {
                        content = "游客暂无留言";
                    }
                    model.content = content.trim();
                    //评论
                    model.commentCount = bean.getCommentCount();
                    //是否赞
                    model.isIPraised = bean.isIPraised();
                    //赞数
                    model.praiseCount = bean.getPraiseCount();
                    //图片
                    BmobFile photofile = bean.getPhoto();
                    // A null URL here makes convert show the default avatar.
                    if (photofile == null) {
                        model.photo = null;
                    } else {
                        model.photo = bean.getPhoto().getUrl();
                    }

                    //主id
                    model.mainid = bean.getMainid();
                    //时间
                    // The time is shown as the Date's own toString text, with no formatting of its
                    // own.
                    model.time = bean.getTime().getDate().toString();
                    mInfoModels.add(model);//添加数据
                }

                disLoading();
                //刷新
                adapter.notifyDataSetChanged();
                // A short page means the end, so 7 posts with pageSize 10 turn load-more off; a
                // full page of 10 keeps it on even if nothing follows, and that next empty reply
                // steps pageIndex back.
                if (list.size() < pageSize){
                    //没有更多的数据了
                    mRecyclerView.setLoadingMoreEnabled(false);
                }else {
                    mRecyclerView.setLoadingMoreEnabled(true);//有更多的数据
                }
            }
        });

    }



    /**
     * The adapter is attached and the first refresh run only here, so no posts load before this
     * hook fires.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mRecyclerView.setAdapter(adapter);  //设置适配器
        loadData(true); // 刷新加载数据
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Starts empty and is replaced by the AD success callback; banner clicks index it by banner
     * position.
     */
    private ArrayList<ImgBean> Imgs = new ArrayList<>(); //图片链接地址键
    private void ad() {

        AD ad = new AD(mBGABanner);
        // On failure nothing changes, so Imgs stays empty and banner clicks return at once.
        ad.requestAD(new AD.HttpListener() {
            @Override
            public void OnSucess(ArrayList<ImgBean> images) {
                //成功！返回图片连接
                Imgs = images;
                // Message 0 rewrites the address text through handler rather than from this
                // callback.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void OnFail(String message) {
                //失败！

            }
        },AD.MAIN);
        //设置点击监听
        mBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if(Imgs.size() == 0 || Imgs == null)
                    return;
                // The tapped image's link opens in WebViewActivity, passed both as the URL and
                // with a trailing space as the second argument.
                String url = Imgs.get(position).getUrl();  //得到图片的连接地址键
                WebViewActivity.openWebViewUrl(getActivity(),url,url + " ");
            }
        });

    }

    /**
     * Handles only message 0, sent once ad images arrive; other codes are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Tv_WangZhi.setText("https://www.portal.example");
                    break;
            }
        }
    };
    //请求网络，获取InfoModel列表
    List<TieModle> tieModles = new ArrayList<>();
}
