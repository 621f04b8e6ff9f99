// Stand-in for the lzy ImagePicker library's ImageGridActivity: a grid of the device's pictures to
// pick from, or (EXTRAS_TAKE_PICKERS) one photo from the camera app. No folders, preview or crop.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends AppCompatActivity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_CAMERA = 1001;

    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            if (savedInstanceState == null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (camera.resolveActivity(getPackageManager()) == null) {
                    Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    startActivityForResult(camera, REQUEST_CAMERA);
                }
            }
            return;
        }
        ArrayList<ImageItem> picked = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (picked != null) {
            selected.addAll(picked);
        }
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有找到图片" : "选择图片");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(ImageGridActivity.this);
                    iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageItem item = getItem(position);
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(ImageGridActivity.this, item.path, iv, size, size);
                iv.setAlpha(selected.contains(item) ? 0.4f : 1f);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                int limit = ImagePicker.getInstance().getSelectLimit();
                if (selected.contains(item)) {
                    selected.remove(item);
                } else if (selected.size() >= limit) {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selected.add(item);
                }
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        updateDone();
        setContentView(root);
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp)")) {
                ImageItem item = new ImageItem();
                item.path = f.getAbsolutePath();
                images.add(item);
            }
        }
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private void finishWith(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            finish();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        finishWith(items);
    }
}
