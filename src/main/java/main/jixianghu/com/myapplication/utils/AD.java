/*
 * Loads banner images from a remote endpoint into a BGABanner. The constructor keeps the banner
 * and its context and installs a Glide-backed adapter that treats each String model as an image
 * address. requestAD fetches the endpoint with OkGo and parses a JSON array of img/url pairs into
 * ImgBean objects. It then feeds the img values to the banner and reports the list to the
 * HttpListener. The type argument picks the fallback: MAIN shows a default image when nothing
 * comes back, and any other value hides the banner.
 */
package main.jixianghu.com.myapplication.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import main.jixianghu.com.myapplication.R;
import main.jixianghu.com.myapplication.models.ImgBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AD {

    private BGABanner banner;
    /**
     * These are the type values callers pass. Only MAIN is tested, so QITA acts like any other
     * non-MAIN value.
     */
    public final static int MAIN = 100;
    public final static int QITA = 10;

    private Context context;
    public static final String content = "http://api.example/index.php/App/api/code/ACDFGMPT09.html";

    /**
     * The context comes from the banner itself. The adapter is installed once here, and every
     * later setData call goes through it.
     */
    public AD(BGABanner b) {
        banner = b;
        context = banner.getContext();
        initBanner();
    }

    /**
     * Network and parse errors reach listener.OnFail.
     */
    public void requestAD(final HttpListener listener, final int type) {
        OkGo.get(content).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // In this branch the listener is never called, neither OnSucess nor OnFail.
                if (null == body || body.equals("") || body.equals("null")) {
                    if (type == MAIN) {
                        banner.setVisibility(View.VISIBLE);
                        List<String> images = new ArrayList<>();
                        images.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec" +
                                "=1506586256491&di=79597981c156a40449ee48ec99e8f1df&imgtype=0&src=http%3A%2F%2Fe" +
                                ".hiphotos.baidu.com%2Flvpics%2Fh%3D800%2Fsign%3D8485d803adc3793162688b29dbc5b784" +
                                "%2F8b13632762d0f7036dfa8fd90afa513d2697c56f.jpg");
                        banner.setData(images, null);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    return;
                }
                try {
                    ArrayList<ImgBean> data = new ArrayList<>();
                    // The body must be a JSON array of objects that each have string "img" and
                    // "url" keys, or the catch below reports the error.
                    JSONArray jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ImgBean imgBean = new ImgBean();
                        imgBean.setImg(jsonObject.getString("img"));
                        imgBean.setUrl(jsonObject.getString("url"));
                        data.add(imgBean);
                    }
                    // For a body of "[]", MAIN shows the bundled drawable without changing
                    // visibility, other types hide the banner, and OnSucess still receives an
                    // empty list.
                    if (data.size() == 0) {
                        if (type == MAIN) {
                            // The adapter takes String models, so the fallback drawable goes as
                            // its android.resource uri.
                            List<String> mipmap = new ArrayList<>();
                            mipmap.add("android.resource://" + context.getPackageName() + "/" + R.drawable.banner_1);
                            banner.setData(mipmap, null);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    } else {
                        banner.setVisibility(View.VISIBLE);
                        List<String> images = new ArrayList<>();
                        List<String> titles = new ArrayList<>();

                        // Only the img values reach the banner, and url stays in the ImgBean list
                        // given to the listener. For example, two array objects give a two-page
                        // banner.
                        for (ImgBean bean : data) {
                            images.add(bean.getImg());
                            titles.add("title");
                        }
                        banner.setData(images, null);
                    }
                    // This runs after the banner is updated. An exception thrown inside OnSucess
                    // is also caught below and reported through OnFail.
                    listener.OnSucess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.OnFail(e.toString());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // String.valueOf turns a null exception into the text "null", so OnFail always
                // gets a non-null message.
                listener.OnFail(String.valueOf(response.getException()));
            }
        });
    }

    private void initBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner bgaBanner, ImageView imageView, final String model, int position) {
                // The same default image is used while loading and on failure, so a failed load
                // looks like a pending one.
                Glide.with(context)
                        .load(model)
                        .placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image)
                        .into(imageView);
            }
        });
    }


    public interface HttpListener {
        void OnFail(String msg);

        void OnSucess(ArrayList<ImgBean> datas);
    }

}
