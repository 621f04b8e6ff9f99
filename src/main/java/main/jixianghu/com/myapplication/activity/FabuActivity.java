/*
 * Screen for publishing a forum post with up to eight images. The right title button saves a
 * TieModle to Bmob; on success, its objectId goes as message 0 to the handler. When images were
 * picked, the handler queries that post for its mainid and batch-uploads the picked files. It then
 * saves one PicModel per uploaded file, linked to that mainid. insertObject counts these saves and
 * finishes the activity when all are done. Images are picked through the ImagePicker grid and
 * preview screens, and onActivityResult merges their results into selImageList, the list the
 * adapter shows.
 */
package main.jixianghu.com.myapplication.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.adapter.ImagePickerAdapter;
import main.jixianghu.com.myapplication.base.UIActivity;
import main.jixianghu.com.myapplication.databinding.ActivityFabuBinding;
import main.jixianghu.com.myapplication.models.PicModel;
import main.jixianghu.com.myapplication.models.TieModle;
import main.jixianghu.com.myapplication.utils.GlideImageLoader;
import main.jixianghu.com.myapplication.utils.SelectDialog;
import main.jixianghu.com.myapplication.utils.shareUtil;

/**
 * Implements the adapter's click listener so taps on grid cells reach onItemClick.
 */
public class FabuActivity extends UIActivity<ActivityFabuBinding> implements
        ImagePickerAdapter.OnRecyclerViewItemClickListener {


    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Also sets each picking session's limit: before every pick the picker gets this value minus
     * the images already chosen.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    /**
     * onItemClick treats this position as the add cell rather than an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes tell picker results apart from preview results in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private List<File> mFiles=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu;
    }
    /**
     * Message 0 is sent only after the post itself has saved, with its objectId; with no images it
     * finishes at once, otherwise it looks up the post id and uploads images.
     */
    private  Handler hanlder=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A Handler built with no Looper binds to the creating thread, here the main thread,
            // so handleMessage may toast and call finish.
            switch (msg.what){
                case 0:
                    mFiles.clear();

                    if(selImageList==null||selImageList.size()==0){
                        Toast.makeText(FabuActivity.this,"帖子发布成功",Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // Local paths in selection order; for example, three picked images give a
                    // three-element array for uploadBatch.
                    String [] filepaths=new String[selImageList.size()];
                    for(int i=0;i<selImageList.size();i++){
                        filepaths[i]=selImageList.get(i).path;
                    }
                    //先根据objectId找新插入的贴子
                    BmobQuery<TieModle> query = new BmobQuery<>();
                    // msg.obj is the objectId string passed on by the save callback in init.
                    query.addWhereEqualTo("objectId", msg.obj);

                    //批量上传图片
                    query.findObjects(new FindListener<TieModle>() {
                        @Override
                        public void done(List<TieModle> list, BmobException e) {
                            // The saved post's own objectId finds that post alone.
                            if (e != null || list.isEmpty()) {
                                Toast.makeText(FabuActivity.this, "图片上传出错", Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            // Each PicModel stores mainid, not objectId, so images link to the
                            // post through this field.
                            final int mainid = list.get(0).getMainid();

                            BmobFile.uploadBatch(filepaths, new UploadBatchListener() {
                                @Override
                                public void onSuccess(List<BmobFile> list, List<String> list1) {
                                    disLoading();
                                    // Each uploaded file becomes one PicModel, and every save gets
                                    // list.size() as its total. For example, three files mean
                                    // three saves, and the third completion finishes the activity.
                                    for (final BmobFile b : list) {
                                        PicModel modle = new PicModel();
                                        modle.setPicid(mainid);
                                        modle.setImageUrl(b);
                                        insertObject(modle,list.size());
                                    }
                                }

                                @Override
                                public void onProgress(int i, int i1, int i2, int i3) {
                                    showLoading();
                                }

                                @Override
                                public void onError(int i, String s) {
                                    // The post itself was already saved, so an upload failure
                                    // leaves a post with no images.
                                    disLoading();
                                    Toast.makeText(FabuActivity.this, "图片上传出错", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });


                        }
                    });


                    break;
            }
        }
    };
    /**
     * Counts finished image saves, failed ones included (those also in failed); the activity
     * finishes when the count reaches the upload total. It is never reset, so it assumes one publish
     * per activity.
     */
    int n=0;
    int failed=0;
    /**
     * Holds the latest list read from the picker or preview before it is merged into selImageList.
     */
    ArrayList<ImageItem> images=null;
    /**
     * Saves one PicModel asynchronously. size is the number of saves in this batch, and each
     * callback compares it with n.
     */
    private void insertObject(PicModel modle, final int size) {
        modle.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // n counts every callback, error or not, so a failed save cannot keep the activity
                // open.
                n++;
                if(e!=null){
                    failed++;
                }
                // Equality means only the callback that completes the batch toasts and finishes;
                // with size 3, that is the third callback.
                if(n==size){
                    Toast.makeText(FabuActivity.this, failed==0 ? "图片发布成功" : "图片发布出错",Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }
    @Override
    protected void init() {
        tv_title.setText("发布信息");
        Btn_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading shows before validation. An empty or whitespace-only post hides it again
                // without any message.
                showLoading();
                String content = databinding.releaseEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    disLoading();
                } else {
                    final TieModle modle = new TieModle();
                    modle.content = content;
                    // New posts start with fixed counts of 100 comments and 80 praises, not zero.
                    modle.commentCount = 100;
                    modle.praiseCount = 80;
                    // The default "11" marks that no username is stored, and such posts go out
                    // under the guest name instead.
                    String username = shareUtil.getString(FabuActivity.this, "username", "11");
                    if(username.equals("11")){
                        username="游客";
                    }
                    modle.username = username;
                    modle.time = new BmobDate(new Date());
                    modle.isIPraised = false;
                    // The save is asynchronous, and s is the new objectId. It is sent through the
                    // handler, so image handling starts only after the post exists.
                    modle.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            disLoading();
                            if (e == null) {
                                hanlder.obtainMessage(0, s).sendToTarget();
                            } else {
                                // On failure, the activity stays open with the text still in
                                // place, so publishing can be tried again.
                                Toast.makeText(FabuActivity.this, "信息上传出错", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });


        initComper();
        initImagePicker();
        initWidget();
    }


    private void initComper() {

    }

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings also apply to other screens
        // that use it until they are changed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // This is the starting limit; onItemClick lowers it to the remaining slots before each
        // pick.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initWidget() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The same list object goes to the adapter, and onActivityResult refills it in place.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four images per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    /**
     * The dialog is returned even when it is not shown because the activity is finishing.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is IMAGE_ITEM_ADD for the add cell and an image index otherwise.
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                               @Override
                               public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                   // 0 is the camera entry and 1 the album entry, matching the
                                   // order in which names were added.
                                   switch (position) {
                                       // Remaining slots: with 8 allowed and 3 already chosen, the
                                       // picker may return at most 5.
                                       case 0:
                                           // 直接调起相机
                                           //打开选择,本次允许选择的数量
                                           ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                           Intent intent = new Intent(FabuActivity.this, ImageGridActivity.class);
                                           intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                           startActivityForResult(intent, REQUEST_CODE_SELECT);
                                           break;
                                       case 1:
                                           //打开选择,本次允许选择的数量
                                           ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                           Intent intent1 = new Intent(FabuActivity.this, ImageGridActivity.class);
                                           startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                           break;
                                   }
                               }
                           }, names
                );
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's full current list and the tapped index, and
                // returns the edited list under EXTRA_IMAGE_ITEMS.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview report through different result codes, and each is also
        // checked against its request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended so that earlier choices stay. The limit set before
                    // picking keeps the total at most maxImgCount.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the whole remaining list, possibly with deletions, so
                    // this replaces the list rather than appending to it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }



}
