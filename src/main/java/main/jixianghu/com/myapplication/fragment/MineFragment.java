/*
 * Profile tab that shows the stored username, nickname and avatar, lets the user pick a new
 * circular avatar, edit the two names and log out of EMClient. onCreateView only finds views and
 * sets the pull-zoom header; onStart reloads values from shareUtil storage, rebuilds names and
 * attaches every listener and a new MyAdapter each time it runs. Callbacks from the logout call
 * and the input dialogs reach the UI through handler: 0 after logout, 1 for an edited name, 2 for
 * a logout error. MyAdapter pairs three fixed labels with entries of names.
 */
package main.jixianghu.com.myapplication.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.widget.ExpandListView;
import com.lzy.widget.PullZoomView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.activity.LoginActivity;
import main.jixianghu.com.myapplication.activity.MainLoadActivity;
import main.jixianghu.com.myapplication.activity.RegisterActivity;
import main.jixianghu.com.myapplication.utils.DialogUtil;
import main.jixianghu.com.myapplication.utils.GlideImageLoader;
import main.jixianghu.com.myapplication.utils.shareUtil;

public class MineFragment extends Fragment {
    private Button Btn_Exit;
    private TextView Tv_name;
    private CircleImageView icon;
    private ExpandListView mlistView;
    /**
     * Index 0 holds the username, 1 the nickname and 2 a placeholder; MyAdapter gets this same
     * list object, so a set followed by notifyDataSetChanged updates the rows.
     */
    private ArrayList<String> names = new ArrayList<>();
    private MyAdapter adapter;
    private TextView Tv_Resigster;
    private TextView Tv_Login; //注册 +登录
    private File icon_head;
    /**
     * Path of the last picked avatar, also saved under the "path" key.
     */
    private String icon_path;
    //用户中心
    private Button save_btn;
    private PullZoomView pzv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        Btn_Exit = (Button) view.findViewById(R.id.mine_exit_btn);
        Tv_name = (TextView) view.findViewById(R.id.mine_name);
        icon = (CircleImageView) view.findViewById(R.id.mine_image);
        save_btn = (Button) view.findViewById(R.id.save_btn);
        mlistView = (ExpandListView)view.findViewById(R.id.listView);
        Tv_Resigster = (TextView)view.findViewById(R.id.tv_register);
        Tv_Login = (TextView)view.findViewById(R.id.tv_login);

        pzv = (PullZoomView)view.findViewById(R.id.pzv);
        pzv.setIsParallax(true);
        pzv.setIsZoomEnable(true);
        pzv.setSensitive(1.5f);
        pzv.setZoomTime(1000);
        return view;
    }
    //选择图片
    ImagePicker imagePicker;
    /**
     * Null until the first pick; passed to ImageGridActivity as the current selection.
     */
    ArrayList<ImageItem> images = null;

    /**
     * ImagePicker is a shared singleton, so these settings hold for every picker launch: one
     * image, camera allowed, circle crop 800 by 800, saved output 1000 by 1000.
     */
    private void initimgpicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    /**
     * Message 1 carries the new text in obj and the tapped row in arg1; message 2 carries the
     * logout error text in obj.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // After a successful logout the app moves to MainLoadActivity and finishes the
                    // host activity.
                    Btn_Exit.setText("已经退出登陆!");
                    //跳转到MainLoadActivity
                    startActivity(new Intent(getActivity(), MainLoadActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    //修改成功,更新界面
                    String name = (String) msg.obj;
                    int row = msg.arg1;
                    // msg.arg1 carries the list row tapped, 0 for username or 1 for nickname, so
                    // the edited text is saved under that key and replaces that entry in names.
                    shareUtil.saveString(getActivity(),row == 0 ? "username" : "nickname",name);
                    names.set(row,name);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    Toast.makeText(getActivity(),"退出登录失败:" + msg.obj,Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
     /**
      * Runs on every start, so names are reread from storage and all listeners and the adapter are
      * set up again.
      */
     @Override
    public void onStart() {
        super.onStart();
        initimgpicker(); //初始化选择图片
        //获取手机存储数据
        String username = shareUtil.getString(getActivity(),"username","11");
        if (username.equals("11"))
            username = "游客";
        String nickname = shareUtil.getString(getActivity(),"nickname","游客");

        // Clearing first keeps names at exactly three entries however often onStart runs.
        names.clear();
        names.add(username);
        names.add(nickname);
        names.add("游客");
        Tv_name.setText(username); //用户名区域

        //初始化头像
        String path = shareUtil.getString(getActivity(),"path","");
        if (path != null && !path.equals("")){
            //路径不为空
            Glide.with(getActivity()).load(path).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(icon);
        }
        // Only the logged-in case changes the button text; otherwise the layout's text stays.
        if (EMClient.getInstance().isLoggedInBefore()){
            //已经登陆
            Btn_Exit.setText("已经登陆！");
        }

        //点击更换头像
        icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                // Request code 100 is the one onActivityResult checks before using the result.
                startActivityForResult(intent,100); //选择一张图片
            }
        });

        Btn_Exit.setOnClickListener(new View.OnClickListener() {  //退出登录
            public void onClick(View v) {
                EMClient.getInstance().logout(false, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // The error string travels as obj so message 2 can append it to the toast.
                        handler.obtainMessage(2, s).sendToTarget();
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });

            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


            }
        });

        Tv_Login.setOnClickListener(new View.OnClickListener() { //登录
            public void onClick(View v) {
                // A logged-in user gets a notice dialog instead of LoginActivity.
                if (EMClient.getInstance().isLoggedInBefore()){

                    DialogUtil.MsgDialog(getActivity(),"已经登陆过！");
                }else {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
         Tv_Resigster.setOnClickListener(new View.OnClickListener() { //注册
             public void onClick(View v) {
                 // Same check as login: a logged-in user only gets the notice dialog.
                 if (EMClient.getInstance().isLoggedInBefore()){
                     DialogUtil.MsgDialog(getActivity(),"已经登陆过！");

                 }else {
                     startActivity(new Intent(getActivity(),RegisterActivity.class));

                 }
             }
         });

         //设置用户信息
        adapter = new MyAdapter(getActivity(),names);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:

                        // Rows 0 and 1 both open the input dialog; the entered text goes to
                        // handler with the row as arg1, which picks the storage key.
                        DialogUtil.showDialog(getActivity(), new DialogUtil.listenenr() {
                            @Override
                            public void getInput(String input) {
                                Message msg = new Message();
                                msg.obj = input;
                                msg.arg1 = position;
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        });
                        break;
                    case 1:
                        DialogUtil.showDialog(getActivity(), new DialogUtil.listenenr() {
                            @Override
                            public void getInput(String input) {
                                Message msg = new Message();
                                msg.obj = input;
                                msg.arg1 = position;
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        });
                        break;
                    case 2:
                        //查看发布的帖子
                        DialogUtil.MsgDialog(getActivity(),"暂时没有发布的帖子！");
                        break;
                }

            }
        });
    }

    /**
     * Only ImagePicker's items result code is handled; other result codes, such as a cancel, are
     * ignored without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS){
            //添加图片返回
            if (data !=null && requestCode == 100){
                // With single selection the first item is the chosen image; its path is stored so
                // the next onStart shows it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                icon_path = images.get(0).path ;//得到图片path
                shareUtil.saveString(getActivity(),"path",images.get(0).path);
                //更新icon
                imagePicker.getImageLoader().displayImage(getActivity(), images.get(0).path, icon, 100, 100);  //更新图片
            }else {
                // An items result with null data or another request code ends here.
                Toast.makeText(getActivity(),"没有数据",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lists three fixed labels; getCount follows the labels, so there are always three rows, and
     * getItem returns the label, not the stored name.
     */
    public class MyAdapter extends BaseAdapter{
        private Context context;
        private ArrayList<String> names;
        private ArrayList<String> strings;

        public MyAdapter(Context context, ArrayList<String> names) {
            this.context = context;
            this.names = names;
            strings = new ArrayList<>();
            strings.add("我的用户名");
            strings.add("我的昵称");
            strings.add("我发表的帖子");
        }

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public String getItem(int position) {
            return strings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused; only a missing one is inflated.
            if (convertView == null){
                convertView = View.inflate(getActivity(), R.layout.my_ls_item,null);
            }
            final TextView Tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            TextView Tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            Tv_name.setText(strings.get(position));

            // Row 2 has no stored value and shows a blank; rows 0 and 1 show the matching names
            // entry.
            if(position == 2){
                Tv_username.setText(" ");

            }else {
                Tv_username.setText(names.get(position));
            }

            return convertView;
        }
    }


}
