/*
 * Custom widget for composing a feed post. It has a text box capped at 240 characters with a live
 * remaining-count, a photo grid backed by the static ImageUtil selection lists, and an optional
 * location line controlled by a switch. It acts as the IWriteFeedsView for WriteFeedsPresenter and
 * forwards most view calls to a host WriteFeedsView set through setWidgetView, so that host must
 * be set before any forwarding call. Photo picks return through handleActivityResult, which
 * updates ImageUtil and posts a message to uiHandler to redraw the grid. The back key, the
 * top-left button and a successful post all clear the shared selected-image list and finish every
 * activity in ActivityStack.
 */
package com.app.writefeeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.model.dao.bean.SelectImageItem;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.LocationB;
import com.app.res2.ResourceIds;
import com.app.selectphoto.ActivityStack;
import com.app.selectphoto.ImageStorage;
import com.app.selectphoto.PhotoGridAdapter;
import com.app.widget.expansion.SwitchButton;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.ImageUtil;

public class WriteFeedsWidget extends BaseWidget implements
        View.OnClickListener, IWriteFeedsView {

    private WriteFeedsView view;
    /**
     * Static, so it is shared by every instance. It is decoded in initView and recycled in both
     * onDestroy and onfinish.
     */
    public static Bitmap selectPhotoBackground = null;
    private Button topLeftButton;
    private TextView topCenterText;
    private TextView dynamicNumText;// 剩余字符

    private Button topRightButton;
    private EditText contentEdit;// 内容

    private GridView photoGrid;
    private PhotoGridAdapter photoAdapter;
    private PopupWindow popupWindow = null;
    private LinearLayout popupLayout = null;
    private RelativeLayout popupParent = null;
    private Button cameraButton = null;
    private Button photoButton = null;
    private Button cancelButton = null;
    private View rootView = null;
    /**
     * These request codes are handed to the host, and handleActivityResult switches on the same
     * values. ALBUM + 1, which is 3, is handled there as the GPS re-check.
     */
    private final int CARMEA = 0;
    private final int GALLERY = 1;
    private final int ALBUM = 2;

    private WriteFeedsPresenter presenter = null;

    /**
     * Matches the LengthFilter of 240 in initView, so typing cannot push remainingChars below
     * zero.
     */
    public final int maxTextLength = 240;

    /**
     * Guards against double posting. It is cleared when a post is sent and set again only by
     * postSuccess or requestDataFail.
     */
    private boolean canPost = true;

    /**
     * Starts at 240 for an empty box and is recomputed in onTextChanged.
     */
    private int remainingChars = maxTextLength;

    private RelativeLayout locationLayout = null;
    private TextView locationText = null;
    private SwitchButton locationSwitch = null;

    public boolean loading = false;

    /**
     * 构造方法
     *
     */
    public WriteFeedsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 构造方法
     *
     */
    public WriteFeedsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造方法
     *
     */
    public WriteFeedsWidget(Context context) {
        super(context);

    }

    /**
     * Builds the layout and, if the saved is_position flag is on, starts a location lookup at once
     * through ensureLogin. That call reaches the host's startRequestData, so the host view must
     * already be set by then.
     */
    @Override
    protected void initView() {
        selectPhotoBackground = BitmapFactory.decodeResource(
                getResources(), ResourceIds.ResDrawable.select_photo_bg);
        setContentView(ResourceIds.ResLayout.widget_writefeeds);
        // The widget itself, attached to the window. It is used only as the anchor view for
        // popupWindow.showAtLocation.
        rootView = this;

        topLeftButton = (Button) findViewById(ResourceIds.ResId.btn_top_left);
        topCenterText = (TextView) findViewById(ResourceIds.ResId.txt_top_center);
        topRightButton = (Button) findViewById(ResourceIds.ResId.btn_top_right);
        topLeftButton
                .setBackgroundResource(ResourceIds.ResDrawable.img_left_top_writedynamic);

        topRightButton.setText(getResString(ResourceIds.ResString.txt_writedynamic_right));
        dynamicNumText = (TextView) findViewById(ResourceIds.ResId.btn_num_dynamic);
        topCenterText.setText(getResString(ResourceIds.ResString.txt_writedynamic_title));

        locationLayout = (RelativeLayout) findViewById(ResourceIds.ResId.rel_position_writefeeds);
        locationText = (TextView) findViewById(ResourceIds.ResId.txt_position_writefeeds);
        locationSwitch = (SwitchButton) findViewById(ResourceIds.ResId.settingpostion_switchbutton_writefeeds);

        topLeftButton.setVisibility(View.VISIBLE);
        topRightButton.setVisibility(View.VISIBLE);
        topCenterText.setVisibility(View.VISIBLE);

        locationSwitch.setChecked(AppManager.getInstance().getSysConfig2()
                .isIs_position());
        if (AppManager.getInstance().getSysConfig2().isIs_position()) {
            ((WriteFeedsPresenter) getPresenter()).ensureLogin();
        }

        contentEdit = (EditText) findViewById(ResourceIds.ResId.edit_write_wrietdynamic);
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                240)});
        bindTextWatcher();

        photoGrid = (GridView) findViewById(ResourceIds.ResId.grid_photo_wrietdynamic);

        initPhotoGrid();

    }

    @Override
    protected void addListeners() {
        topLeftButton.setOnClickListener(this);
        topRightButton.setOnClickListener(this);

        locationSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {

                        // Turning the switch on runs three gates in order: host permission, then
                        // GPS enabled (otherwise the settings dialog appears), then ensureLogin.
                        // If either gate fails, the switch stays checked with nothing loaded.
                        // Turning it off hides the location line and saves is_position as false,
                        // so later posts carry an empty place name.
                        if (locationSwitch.isChecked()) {
                            if (!view.checkPermission()) {
                                return;
                            }
                            if (presenter.checkGpsEnabled()) {
                                presenter.ensureLogin();
                            }
                        } else {
                            locationLayout.setVisibility(View.GONE);

                            AppManager.getInstance().getSysConfig2()
                                    .setIs_position(false);
                            AppManager.getInstance().saveSysConfig();
                        }
                    }
                });
    }

    /**
     * 验证输入框内容
     *
     */
    public void bindTextWatcher() {
        // onTextChanged runs before afterTextChanged, so remainingChars is recomputed first and
        // afterTextChanged shows the fresh value. beforeTextChanged shows the count left from the
        // previous edit. For example, with 10 characters typed the label reads 230.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                remainingChars = maxTextLength
                        - contentEdit.getText().length();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                dynamicNumText.setText(remainingChars + "");

            }

            @Override
            public void afterTextChanged(Editable s) {
                dynamicNumText.setText(remainingChars + "");

            }
        });
    }

    /**
     * 刷新页面显示
     *
     */
    public void refreshPhotoCount() {
        // selectedCount catches up with the list by at most one per call. With 3 selected images
        // and a count of 2, it becomes 3; when the two already match, only the redraw is posted.
        // Either way, message 0x01 makes uiHandler call notifyDataSetChanged.
        if (ImageUtil.selectedCount == ImageUtil.selectedImages.size()) {
            Message message = new Message();
            message.what = 0x01;
            uiHandler.sendMessage(message);
        } else {
            ImageUtil.selectedCount++;
            Message message = new Message();
            message.what = 0x01;
            uiHandler.sendMessage(message);
        }
    }

    /**
     * 初始化控件页面显示
     *
     */
    private void initPhotoGrid() {
        // The popup holds the camera, album and cancel buttons. A background drawable is set along
        // with focusable and outside-touchable, so a tap outside the popup can dismiss it.
        popupWindow = new PopupWindow(this);
        // This local view shadows the host field, which is why the grid click listener below
        // reaches the host through WriteFeedsWidget.this.view.
        View view = inflate(getContext(), ResourceIds.ResLayout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(ResourceIds.ResId.lin_pw);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        popupParent = (RelativeLayout) view.findViewById(ResourceIds.ResId.rel_parent_pw);
        cameraButton = (Button) view.findViewById(ResourceIds.ResId.writereview_camera_pw);
        photoButton = (Button) view.findViewById(ResourceIds.ResId.writereview_photo_pw);
        cancelButton = (Button) view.findViewById(ResourceIds.ResId.writereview_cancel_pw);
        // A transparent ColorDrawable, so pressed cells show no highlight.
        photoGrid.setSelector(new ColorDrawable(0));
        popupParent.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // rebuild is routed to refreshPhotoCount. A delete removes the image at that index and
        // lowers selectedCount by one, keeping the count in step with the list.
        photoAdapter = new PhotoGridAdapter(getContext()) {
            @Override
            public void rebuild() {
                refreshPhotoCount();
            }

            @Override
            public void onDeleteClick(int position, View v) {
                ImageUtil.selectedImages.remove(position);
                ImageUtil.selectedCount = ImageUtil.selectedCount - 1;
                photoAdapter.notifyDataSetChanged();
            }
        };
        photoAdapter.refresh();
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                InputMethodManager inputMethodManager = (InputMethodManager) WriteFeedsWidget.this.view
                        .getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                // The grid's window token: no view may have focus yet when a cell is tapped.
                inputMethodManager.hideSoftInputFromWindow(arg0.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // A position equal to the number of selected images lies past the last image and
                // opens the picker popup sliding up from the bottom. A lower position opens the
                // gallery at that image with request code GALLERY.
                if (position == ImageUtil.selectedImages.size()) {
                    popupLayout.startAnimation(AnimationUtils.loadAnimation(
                            getContext(), ResourceIds.ResAnim.activity_translate_in));
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                } else {
                    WriteFeedsWidget.this.view.toGallery(GALLERY, position);
                }
            }
        });
    }

    protected void releaseResources() {

    }

    /**
     * 获取控制器
     *
     */
    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter on the first call, passing this widget as its view, and returns
        // the same instance afterwards.
        if (presenter == null) {
            presenter = new WriteFeedsPresenter(this);
        }
        return presenter;
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void requestDataFail(String error_reason) {
        // Re-enables posting so the user can retry after a failed request, then forwards the
        // reason.
        canPost = true;
        view.requestDataFail(error_reason);
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    @Override
    public void toGallery(int index, int position) {
        view.toGallery(index, position);
    }

    @Override
    public void onClick(View arg0) {
        // The popup's background, camera, album and cancel targets all dismiss the popup and clear
        // its slide animation. Camera and album first ask the host to launch their pickers with
        // request codes 0 and 2.
        int _id = arg0.getId();
        if (_id == ResourceIds.ResId.rel_parent_pw) {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        } else if (_id == ResourceIds.ResId.writereview_camera_pw) {
            view.toCarmea(CARMEA);
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        } else if (_id == ResourceIds.ResId.writereview_photo_pw) {
            view.toAlbum(ALBUM);
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        } else if (_id == ResourceIds.ResId.writereview_cancel_pw) {
            popupWindow.dismiss();
            popupLayout.clearAnimation();
        } else if (_id == ResourceIds.ResId.btn_top_left) {

            // Finishes every non-null activity tracked by ActivityStack and empties the shared
            // selection before the host closes, so no picked images remain in ImageUtil.
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                if (ActivityStack.activities.get(i) != null) {
                    ActivityStack.activities.get(i).finish();
                }
            }
            if (ImageUtil.selectedImages != null
                    && ImageUtil.selectedImages.size() != 0) {
                ImageUtil.selectedImages.clear();
            }
            view.onfinish();

        } else if (_id == ResourceIds.ResId.btn_top_right) {
            String content = contentEdit.getText().toString();
            // A post needs either non-blank text or at least one photo. Whitespace-only text with
            // no photos only shows a toast.
            if (TextUtils.isEmpty(content.trim())
                    && ImageUtil.selectedImages.size() == 0) {
                view.showsToast(getResources().getString(
                        ResourceIds.ResString.txt_send_comment_null));
                return;
            }
            // Once canPost is cleared, further taps return here until the request ends in
            // postSuccess or requestDataFail.
            if (canPost) {
                canPost = false;
            } else {
                return;
            }
            // A visible location line holds the "country city" text set by showLocation, and that
            // text is sent as the place name. When the line is hidden, an empty name is sent.
            if (locationLayout.getVisibility() == View.VISIBLE) {
                String countryName = locationText.getText().toString();
                presenter.postFeeds(content, countryName);
            } else {
                presenter.postFeeds(content, "");
            }
        }
    }

    /**
     * 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the host first, then finishes the ActivityStack activities and clears the
        // selection. Every key, back or not, is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            view.onfinish();
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                if (ActivityStack.activities.get(i) != null) {
                    ActivityStack.activities.get(i).finish();
                }
            }
            if (ImageUtil.selectedImages != null
                    && ImageUtil.selectedImages.size() != 0) {
                ImageUtil.selectedImages.clear();
            }
            return true;
        }
        return true;
    }

    /**
     * Returns false whichever request it handled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent skips every request code except the GPS re-check, since the settings
        // screen returns none.
        if (data != null || requestCode == ALBUM + 1) {
            switch (requestCode) {
                case CARMEA:
                    // The check happens before adding, so at most maxSelect images are kept.
                    if (ImageUtil.selectedImages.size() < ActivityStack.maxSelect) {

                        // Only a RESULT_OK camera return is used. The bitmap from the "data" extra
                        // is saved through ImageStorage under the current time in milliseconds as
                        // its name.
                        if (resultCode == view.getActivity().RESULT_OK) {
                            String ImageName = String.valueOf(System
                                    .currentTimeMillis());
                            Uri uri = null;
                            Bitmap newBitmap = (Bitmap) data.getExtras().get(
                                    "data");
                            ImageStorage.saveBitmap(newBitmap, ImageName);
                            String scheme = "";

                            // The file path comes from the result URI. When the camera returned no
                            // URI, it comes from a new MediaStore entry made from the bitmap. The
                            // cursor's DATA column supplies the path, which stays empty if the
                            // query finds no row.
                            uri = data.getData();
                            if (uri == null) {
                                String stringUri = MediaStore.Images.Media.insertImage(getContext()
                                                .getContentResolver(), newBitmap,
                                        null, null);
                                uri = Uri.parse(stringUri);
                            }

                            Cursor getCursor = getContext()
                                    .getContentResolver().query(uri, null,
                                            null, null, null);
                            if (getCursor != null && getCursor.moveToFirst()) {
                                scheme = getCursor.getString(getCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            }
                            if (getCursor != null) {
                                getCursor.close();
                            }
                            // The new item carries both the bitmap and that path.
                            // refreshPhotoCount then raises selectedCount by one and redraws the
                            // grid.
                            SelectImageItem selectPhoto = new SelectImageItem();
                            selectPhoto.setBitmap(newBitmap);
                            selectPhoto.setImagePath(scheme);
                            ImageUtil.selectedImages.add(selectPhoto);
                            refreshPhotoCount();
                        }
                    }
                    break;
                // For gallery and album returns, only the count and the grid are refreshed; this
                // method adds no image for them.
                case GALLERY:
                    refreshPhotoCount();
                    break;
                case ALBUM:
                    refreshPhotoCount();
                    break;

                // If GPS is now on, the location flow restarts. If it is still off,
                // checkGpsEnabled shows its dialog again, and unchecking the switch fires its
                // listener, which hides the location line and saves is_position as false.
                case ALBUM +1:
                    if(presenter.checkGpsEnabled()){
                        presenter.ensureLogin();
                    }else {
						locationSwitch.setChecked(false);
					}
                    break;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    public void toCarmea(int TAKEPICTURE) {
        view.toCarmea(TAKEPICTURE);
    }

    @Override
    public void toAlbum(int ALBUM_PICTURE) {
        view.toAlbum(ALBUM_PICTURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the shared static background; onfinish recycles it as well.
        selectPhotoBackground.recycle();

    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the widget. Message 0x01 is the only one it acts on, and it redraws the photo
     * grid.
     */
    public Handler uiHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x01:
                    photoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void setWidgetView(BaseView iview) {
        // Stores the host that every forwarding method here calls. The cast requires the host to
        // implement WriteFeedsView, or a ClassCastException is thrown.
        view = (WriteFeedsView) iview;
    }

    @Override
    public void showsToast(String string) {
        view.showsToast(string);
    }

    @Override
    public void onfinish() {
        // Recycles the background bitmap before closing the host.
        selectPhotoBackground.recycle();
        view.onfinish();
    }

    @Override
    public void postSuccess(FeedsB feedsB) {
        // Clears the same shared state as the back path and re-enables posting before handing the
        // result to the host.
        for (int i = 0; i < ActivityStack.activities.size(); i++) {
            if (ActivityStack.activities.get(i) != null) {
                ActivityStack.activities.get(i).finish();
            }
        }
        if (ImageUtil.selectedImages != null
                && ImageUtil.selectedImages.size() != 0) {
            ImageUtil.selectedImages.clear();
        }
        canPost = true;
        view.postSuccess(feedsB);
    }


    @Override
    public void toSetting() {
        view.toSetting();
    }

    @Override
    public void showLocation(LocationB locationB) {
        // A null location unchecks the switch. If the switch was checked, its listener then hides
        // the line and saves is_position as false. Otherwise the line is shown with the country
        // and city joined by a space.
        if(locationB == null){
            //position error
            locationSwitch.setChecked(false);
        }else {
            //position success
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(new StringBuilder(String.valueOf(locationB.country)).append(" ").append(locationB.city).toString());
        }
    }

    @Override
    public boolean checkPermission() {
        return view.checkPermission();
    }
}
