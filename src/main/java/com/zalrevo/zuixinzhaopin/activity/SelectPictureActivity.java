/*
 * Lets the user pick pictures from the device or take a new one, returning their paths in the
 * intent_selected_picture extra. onCreate reads the limit into the static maxSelect, which
 * PictureClickListener also reads. initView then wires the grid and folder list, and loadImages
 * fills the albums. albums holds an all-pictures album at index 0 followed by one album per
 * folder; currentAlbum is the one the grid shows, and selectedPaths is shared with the adapter's
 * listeners.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.zuixinzhaopin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SelectPictureActivity extends BaseActivity {
    /**
     * The limit is static and reset in each onCreate, so the most recently created picker sets it
     * for every reader.
     */
    static int maxSelect = 1;

    private ContentResolver contentResolver;
    private GridView photoGrid;
    private Album allAlbum;
    private PictureFolderAdapter dirAdapter;
    /**
     * Maps a folder's absolute path to its album's index in albums. It is only used while
     * loadImages groups images.
     */
    private HashMap<String, Integer> dirIndexMap = new HashMap<>();
    ArrayList<Album> albums = new ArrayList<>();
    ListView dirListView;
    PictureAdapter gridAdapter;
    Button okButton;
    Button selectButton;
    Context context;
    Album currentAlbum;
    ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Set by createImageUri and read in onActivityResult to know which file the camera was given.
     */
    private String cameraPhotoPath = null;

    private void initView() {
        // This album is created first so that it sits at index 0 of albums and is the grid's album
        // before any adapter reads currentAlbum.
        allAlbum = new Album(this);
        allAlbum.setDirPath("/所有图片");
        currentAlbum = allAlbum;
        albums.add(allAlbum);

        okButton = findViewById(R.id.btn_ok);
        selectButton = findViewById(R.id.btn_select);
        okButton.setText("完成0/" + maxSelect);
        photoGrid = findViewById(R.id.gridview);

        gridAdapter = new PictureAdapter(this);

        photoGrid.setAdapter(gridAdapter);
        photoGrid.setOnItemClickListener(new PhotoGridClickListener(this));


        dirListView = findViewById(R.id.listview);
        dirAdapter = new PictureFolderAdapter(this);
        dirListView.setAdapter(dirAdapter);
        dirListView.setOnItemClickListener(new PictureFolderSelectListener(this));

        // Runs after both adapters are attached and reads through the contentResolver set in
        // onCreate.
        loadImages();
    }

    private void loadImages() {
        // Newest first, so each folder's cover, taken from the first of its images seen, is its
        // newest image.
        String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                "",
                null,
                orderBy
        );
        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String path = cursor.getString(column_index);

                // Every image goes into the all-pictures album and, below, into its folder's album
                // as a separate PhotoItem.
                allAlbum.images.add(new PhotoItem(this, path));

                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    String dirPath = parentFile.getAbsolutePath();
                    Album album;
                    if (!dirIndexMap.containsKey(dirPath)) {
                        album = new Album(this);
                        album.setDirPath(dirPath);
                        album.setCoverPath(path);

                        albums.add(album);
                        int indexOf = albums.indexOf(album);
                        dirIndexMap.put(dirPath, indexOf);
                    } else {
                        // For example, with two files in /sdcard/DCIM, the first creates the album
                        // and records its index, and the second finds that index here.
                        int albumIndex = dirIndexMap.get(dirPath);
                        album = albums.get(albumIndex);
                    }
                    album.images.add(new PhotoItem(this, path));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Grouping is done, so the index map is dropped.
        dirIndexMap = null;
    }

    public void showDirList() {
        // Slides the list up from one full own height below its place into place over 200 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(200);
        dirListView.startAnimation(translateAnimation);
    }

    public void hideDirList() {
        // Mirrors showDirList, sliding from place to one own height down. This method itself does
        // not change the list's visibility.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(200);
        dirListView.startAnimation(translateAnimation);

        translateAnimation
                .setAnimationListener(new PictureSelectAnimationListener(this));
    }

    public void back(View v) {
        onBackPressed();
    }

    public void ok(View v) {
        Intent data = new Intent();
        data.putExtra("intent_selected_picture", selectedPaths);
        // Returns the current selection under the same key the camera path uses, but with
        // RESULT_CANCELED as the result code.
        this.setResult(RESULT_CANCELED, data);
        finish();
    }

    public void select(View v) {
        // Toggles the folder list. The list is made visible before the slide-in starts, and the
        // adapter is refreshed to redraw it.
        if (dirListView.getVisibility() == View.VISIBLE) {
            hideDirList();
        } else {
            dirListView.setVisibility(View.VISIBLE);
            showDirList();
            dirAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拍照
     */
    protected void takePhoto() {
        // Same limit check as PictureClickListener: with maxSelect 1 and one photo already chosen,
        // 2 > 1 blocks the camera.
        if (selectedPaths.size() + 1 > maxSelect) {
            Toast.makeText(context, "最多选择" + maxSelect + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
        // onActivityResult does not check 520; it acts on any OK result once cameraPhotoPath is
        // set.
        startActivityForResult(intent, 520);
    }

    /**
     * 创建照片Uri
     */
    protected Uri createImageUri() {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night");
        // If the folder cannot be created, the method returns null without setting
        // cameraPhotoPath.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // File names are IMG_ followed by eight date digits, an underscore and six time digits.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        // The path is recorded so that onActivityResult can add the file's path to the selection.
        cameraPhotoPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (cameraPhotoPath != null) {
                // The new shot joins any grid choices already made, and the picker closes with
                // RESULT_OK.
                selectedPaths.add(cameraPhotoPath);
                Intent datas = new Intent();
                datas.putExtra("intent_selected_picture", selectedPaths);
                setResult(RESULT_OK, datas);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_picture);
        setTranslucentStatus(true);

        Intent intent = getIntent();
        // Defaults to 1 when the caller passes no intent_max_num.
        maxSelect = intent.getIntExtra("intent_max_num", 1);
        // context and contentResolver must be set before initView, since loadImages queries
        // through the resolver and PictureAdapter inflates cells with context.
        context = this;
        contentResolver = getContentResolver();
        initView();
    }

    /**
     * 友盟
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
