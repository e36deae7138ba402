/*
 * Builds a chat input bar that switches between typing, a voice area and an action menu, and pages
 * through emoji grids that insert image spans into the text field. After inflation it fills the
 * shared EmojiManager groups, binds child views, builds one grid page per group between two blank
 * spacer pages, adds a dot indicator per page and wires the pager. currentGroup links pager and
 * clicks: the page listener sets it, and onItemClick reads the grid adapter at that index. A text
 * watcher swaps the send and more buttons as the field fills or empties.
 */
package com.app.faceemoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiWidget extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Notified with each emoji that has a non-empty name, before its span is appended; blank cells
     * and the delete key are never passed on.
     */
    public interface OnEmojiSelectedListener {
        public void onEmojiSelected(Emoji emoji);
    }

    private ViewPager                    viewPager;
    /**
     * One adapter per emoji group in group order, so adapters.get(currentGroup) matches the
     * visible grid.
     */
    private List<EmojiAdapter>           adapters;
    private ArrayList<View>              pageViews;
    private LinearLayout                 indicatorLayout;
    private ArrayList<ImageView>         indicators;
    private List<List<Emoji>>            emojiGroups;
    private OnEmojiSelectedListener      emojiListener;
    /**
     * Index of the visible group: the pager page minus one, since page 0 is a blank spacer.
     */
    private int                          currentGroup    = 0;
    private InputMethodManager           inputMethodManager;
    private LinearLayout                 sendOrSelectLayout;
    private View                         soundIcon;
    private RelativeLayout               chatLayout;
    private ImageButton                  modeButton;
    private Button                       moreButton;
    private Button                       sendButton;
    private View faceChooseLayout;
    private EditText                     editText;
    private LinearLayout soundArea, actionMenu;

    /**
     * context is kept for building the pages and indicators, which happens after inflation.
     */
    public EmojiWidget(Context context) {
        super(context);
        this.context = context;
    }

    public EmojiWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EmojiWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Optional; with no listener, picked emojis are still inserted into the text field.
     */
    public void setOnCorpusSelectedListener(OnEmojiSelectedListener listener) {
        emojiListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // init must run before emojiGroups is read because it fills that same list, which is
        // shared with the manager rather than copied; child views exist only after inflation, so
        // binding happens here and not in a constructor.
        EmojiManager.getInstance().init(getContext());

        emojiGroups = EmojiManager.getInstance().emojiGroups;
        init();
    }

    private void init() {
        // Order matters: the indicators are counted from pageViews, and the pager needs both the
        // pages and the indicators, so each step depends on the ones before it.
        bindViews();
        buildPages();
        buildIndicators();
        setUpPager();
    }

    @Override
    public void onClick(View v) {
        // Tapping the text field closes the emoji panel, voice icon and action menu and shows the
        // soft keyboard (toggleKeyboard with false shows it).
        if (v.getId() == UserFeedsCallback.Id.edtTxt_send_content) {// 弹出系统键盘
            if (faceChooseLayout.getVisibility() == View.VISIBLE)
                faceChooseLayout.setVisibility(View.GONE);
            soundIcon.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            actionMenu.setVisibility(View.GONE);
            toggleKeyboard(editText, false);
        } else if (v.getId() == UserFeedsCallback.Id.imgBtn_setmode_chat) {
            // isKeyboardMode only picks the button's icon; whether the voice icon or the text
            // field shows is decided from soundIcon's current visibility.
            isKeyboardMode = !isKeyboardMode;
            if (isKeyboardMode) {
                modeButton.setBackgroundResource(UserFeedsCallback.Drawable2.keyboard);
            } else {
                modeButton.setBackgroundResource(UserFeedsCallback.Drawable2.faceemoji_ib_sound);
            }
            // 改变模式：键盘输入<->语音输入
            if (soundIcon.getVisibility() == View.GONE) {
                soundIcon.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            } else {
                soundIcon.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
            }
            faceChooseLayout.setVisibility(View.GONE);
            actionMenu.setVisibility(View.GONE);
            // Switching mode always closes the emoji panel and action menu and hides the keyboard.
            toggleKeyboard(editText, true);
        } else if (v.getId() == UserFeedsCallback.Id.btn_fase_moji_more_action) {
            // The more button toggles the action menu, returns to text entry and hides the
            // keyboard.
            if (actionMenu.getVisibility() == View.VISIBLE) {
                actionMenu.setVisibility(View.GONE);
            } else {
                actionMenu.setVisibility(View.VISIBLE);
            }
            soundIcon.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            faceChooseLayout.setVisibility(View.GONE);
            toggleKeyboard(editText, true);
        }
    }

    private boolean      isReady            = false;
    /**
     * Starts false; the first mode tap sets it and shows the keyboard icon.
     */
    private boolean      isKeyboardMode     = false;

    private Context context;

    /**
     * Looks up the layout's child views by id and attaches this widget as their click listener;
     * every view cast here must exist in the inflated layout with that type.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(UserFeedsCallback.Id.vp_face_moji_contains);
        editText = (EditText) findViewById(UserFeedsCallback.Id.edtTxt_send_content);
        indicatorLayout = (LinearLayout) findViewById(UserFeedsCallback.Id.layout_face_moji_image);
        editText.setOnClickListener(this);

        faceChooseLayout = (View) findViewById(UserFeedsCallback.Id.layout_face_moji_facechoose);
        modeButton = (ImageButton) findViewById(UserFeedsCallback.Id.imgBtn_setmode_chat);// 切换语音的按钮
        chatLayout = (RelativeLayout) findViewById(UserFeedsCallback.Id.layout_chat);
        modeButton.setOnClickListener(this);
        sendOrSelectLayout = (LinearLayout) findViewById(UserFeedsCallback.Id.linear_send_or_select);// 选择或发送按钮区域
        soundArea = (LinearLayout) findViewById(UserFeedsCallback.Id.linear_sound_area);// 按住说话的区域
        actionMenu = (LinearLayout) findViewById(UserFeedsCallback.Id.linear_action_menu);
        moreButton = (Button) findViewById(UserFeedsCallback.Id.btn_fase_moji_more_action);
        sendButton = (Button) findViewById(UserFeedsCallback.Id.btn_send);
        moreButton.setOnClickListener(this);
        actionMenu.setOnClickListener(this);
        soundArea.setOnClickListener(this);
        actionMenu.setOnClickListener(this);

        soundIcon = (View) findViewById(UserFeedsCallback.Id.iv_action_sound);
        // Shows the send button while the field has any text and the more button when it is empty;
        // appending an emoji span also counts as text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    moreButton.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    moreButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With three emoji groups this yields five pages: spacer, three grids, spacer. Seven columns
     * fit a 21-item group into three rows, with the delete key last on the bottom row.
     */
    private void buildPages() {
        pageViews = new ArrayList<View>();
        // 左侧添加空页
        View nullView1 = new View(context);
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        // 中间添加表情页
        adapters = new ArrayList<EmojiAdapter>();
        for (int i = 0; i < emojiGroups.size(); i++) {
            GridView view = new GridView(context);
            EmojiAdapter adapter = new EmojiAdapter(context, emojiGroups.get(i));
            view.setAdapter(adapter);
            adapters.add(adapter);
            // Every grid shares this widget's item listener, which tells pages apart only through
            // currentGroup.
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(4, 0, 4, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }

        // 右侧添加空页面
        View nullView2 = new View(context);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * One dot per page, so dot indices match pager pages; the two spacer dots are hidden, and dot
     * 1 starts highlighted to match the first grid shown by setUpPager.
     */
    private void buildIndicators() {
        indicators = new ArrayList<ImageView>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(UserFeedsCallback.Drawable2.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Width, height and margins here are raw pixels, not dp.
            layoutParams.width = 8;
            layoutParams.height = 8;
            indicatorLayout.addView(imageView, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(UserFeedsCallback.Drawable2.d2);
            }
            indicators.add(imageView);
        }
    }

    private void setUpPager() {
        viewPager.setAdapter(new ChatViewPagerAdapter(pageViews));
        // Opens on page 1, the first emoji grid, which is group 0.
        viewPager.setCurrentItem(1);
        currentGroup = 0;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Example with five pages: selecting page 0 moves the pager to page 1, and
                // selecting page 4 moves it to page 3, so the spacers are never left showing.
                currentGroup = arg0 - 1;
                updateIndicator(arg0);
                if (arg0 == indicators.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        viewPager.setCurrentItem(arg0 + 1);
                        // The target dot is also highlighted directly, because updateIndicator
                        // above was called with the spacer's index.
                        indicators.get(1).setBackgroundResource(UserFeedsCallback.Drawable2.d2);
                    } else {
                        viewPager.setCurrentItem(arg0 - 1);
                        indicators.get(arg0 - 1).setBackgroundResource(UserFeedsCallback.Drawable2.d2);
                    }
                }
            }
        });
    }

    public void updateIndicator(int index) {
        // Starts at 1 to skip the leading spacer dot; the dot matching index is highlighted and
        // all others are reset.
        for (int i = 1; i < indicators.size(); i++) {
            if (index == i) {
                indicators.get(i).setBackgroundResource(UserFeedsCallback.Drawable2.d2);
            } else {
                indicators.get(i).setBackgroundResource(UserFeedsCallback.Drawable2.d1);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the cell's position within the grid on the visible page.
        Emoji emoji = (Emoji) adapters.get(currentGroup).getItem(arg2);
        if (emoji.getResId() == UserFeedsCallback.Drawable2.faceemoji_face_del_icon) {// 表情删除按钮
            // Deletion works on the text before the cursor. Example: in "hi[emoji_3]" with the
            // cursor at 11, the character before it is "]", lastIndexOf finds "[" at 2, and
            // characters 2 to 11 are removed, leaving "hi".
            int selection = editText.getSelectionStart();// 获取光标
            String text = editText.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1, selection);// 截取光标前的字符
                if ("]".equals(text2)) {// 判断是否为表情符号
                    int start = text.lastIndexOf("[", selection - 1);// 查找前括号
                    int end = selection;// 获得光标位置
                    if (start >= 0) {
                        editText.getText().delete(start, end);// 清除文本的内容
                        return;
                    }
                }
                // Reached when the previous character is not "]" or no "[" precedes it, and only
                // that one character is removed; at cursor 0 nothing is deleted.
                editText.getText().delete(selection - 1, selection);
            }

        }
        // 判断是否为空表情按钮
        if (!TextUtils.isEmpty(emoji.getName())) {
            // Reached only for emojis with a non-empty name; blank cells and the delete key skip
            // both the listener and the insert.
            if (emojiListener != null) {
                emojiListener.onEmojiSelected(emoji);
            }
            SpannableString spannableString = EmojiManager.getInstance().createEmojiSpan(getContext(), emoji.getResId(), emoji.getName());
            // append adds the span at the end of the text, not at the cursor.
            editText.append(spannableString);
        }
    }

    /**
     * hide true hides the soft keyboard for the view's window, and false asks to show it for the
     * view; the manager is fetched on first use.
     */
    private void toggleKeyboard(View view, boolean hide) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (hide) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
