/*
 * Builds a labelled text input as a compound LinearLayout around an EditText, with an optional
 * leading icon, left title, password eye toggle, clear button and underline. The two-argument
 * constructor copies XML attributes into fields, then init inflates the child layout, finds the
 * children and calls applyAttributes, which pushes those fields onto the children and attaches
 * listeners. The field values must be set before init runs, because applyAttributes reads them.
 * Afterwards, a focus listener and a text watcher together decide whether the clear button and eye
 * show, and eye clicks flip isShowSee.
 */
package com.elririx.zgbase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elririx.zgbase.R;

/**
 * 带前缀自定义图片的自定义编辑框
 */
@SuppressLint("NewApi")
public class MyEditTextChange extends LinearLayout {
    /**
     * Underline view under the field; when isShowClickDownDraw is set, the focus listener swaps
     * its colour between the focus and grey line colours.
     */
    private View im_downDraw;

    private int detailTextSize = 14;
    private int detailTextColor = 0xffff00ff;
    private int editTextColor = 0xffff00ff;
    /**
     * Field initializers run after super() returns, so getResources is usable here, and attribute
     * reading in the constructor can still override this value.
     */
    private int editTextHintColor = getResources().getColor(R.color.hint_login);
    private int editTextSize = 14;
    private int editTextHintSize = 14;
    private boolean isShowLeftTitle = false;

    /**
     * Leading icon; although typed as ImageView, it only becomes visible when isShowDetailText is
     * set.
     */
    private ImageView tv_detail;
    private ImageButton ib_eye;
    private ImageView ib_clean;
    /**
     * Whether the password is currently shown as plain text; it starts false and each eye click
     * flips it, so the first click reveals.
     */
    private boolean isShowSee = false;
    private TextView tv_detail_name;
    private EditText et_edittext;

    private String detailText;
    private String editText;
    private String editHintText;

    private boolean isShowEye;
    private boolean isShowClean;
    private boolean isShowClickDownDraw;
    private boolean isSingleLine;
    private boolean isShowDetailText;
    private Drawable detailTextDraw;
    //最大长度
    private int editMaxLength;

    //是否数字
    private boolean isNumber;

    //下划线始终显示为获取焦点时的颜色
    private boolean isOnlyOne;

    /**
     * No attributes are read, so every option keeps its field default: no eye, no clean button, no
     * icon, no title and a hidden underline.
     */
    public MyEditTextChange(Context context) {
        super(context);
        init(context);
    }

    public MyEditTextChange(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute read below falls back to the field's current value, except the strings
        // and the drawable, which become null when absent.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyEditTextChange);
        detailText = arr.getString(R.styleable.MyEditTextChange_detailText);
        // Sizes are in sp, as the views apply them; when the attribute is absent the default is 14 sp.
        detailTextSize = arr.getInt(R.styleable.MyEditTextChange_detailTextSize, detailTextSize);
        detailTextColor = arr.getColor(R.styleable.MyEditTextChange_detailTextColor, detailTextColor);
        editText = arr.getString(R.styleable.MyEditTextChange_editText);
        editHintText = arr.getString(R.styleable.MyEditTextChange_editHintText);
        editTextColor = arr.getColor(R.styleable.MyEditTextChange_editTextColorMy, editTextColor);
        editTextHintColor = arr.getColor(R.styleable.MyEditTextChange_editTextHintColor, editTextHintColor);

        editTextSize = arr.getInt(R.styleable.MyEditTextChange_editTextSize, editTextSize);
        editTextHintSize = arr.getInt(R.styleable.MyEditTextChange_editTextHintSize, editTextHintSize);

        isShowEye = arr.getBoolean(R.styleable.MyEditTextChange_isShowEye, isShowEye);
        isShowClean = arr.getBoolean(R.styleable.MyEditTextChange_isShowClean, isShowClean);
        isShowClickDownDraw = arr.getBoolean(R.styleable.MyEditTextChange_isShowClickDownDraw, isShowClickDownDraw);
        isSingleLine = arr.getBoolean(R.styleable.MyEditTextChange_isSingleLine, isSingleLine);
        isShowDetailText = arr.getBoolean(R.styleable.MyEditTextChange_isShowDetailText, isShowDetailText);
        isShowLeftTitle = arr.getBoolean(R.styleable.MyEditTextChange_isShowLeftTitle, isShowLeftTitle);
        detailTextDraw = arr.getDrawable(R.styleable.MyEditTextChange_detailTextDraw);
        // Defaults to 0, which applyAttributes treats as no length limit.
        editMaxLength = arr.getInt(R.styleable.MyEditTextChange_editMaxLength, editMaxLength);
        isNumber = arr.getBoolean(R.styleable.MyEditTextChange_isNumber, isNumber);
        isOnlyOne = arr.getBoolean(R.styleable.MyEditTextChange_isOnlyOne, isOnlyOne);
        arr.recycle();
        init(context);
    }

    /**
     * Like the one-argument constructor, this ignores attrs, so XML settings have no effect when
     * the view is built through it.
     */
    public MyEditTextChange(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * init me
     */
    public void init(Context context) {
        // Attaching to this makes the inflated children direct content of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_viewedit, this);

        tv_detail = findViewById(R.id.tv_detail);
        ib_eye = findViewById(R.id.ib_eye);
        ib_clean = findViewById(R.id.ib_clean);
        et_edittext = findViewById(R.id.et_edittext);
        im_downDraw = findViewById(R.id.im_downDraw);
        tv_detail_name = findViewById(R.id.tv_detail_name);

        applyAttributes();

    }

    /**
     * Depends on init having found the children first. Each call attaches another text watcher,
     * because addTextChangedListener adds to the list and does not replace it.
     */
    public void applyAttributes() {
        et_edittext.setSingleLine(isSingleLine);
        et_edittext.setText(editText);
        et_edittext.setHint(editHintText);
        et_edittext.setTextColor(editTextColor);
        et_edittext.setHintTextColor(editTextHintColor);
        et_edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);

        if (isNumber) {
            et_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        //关于此界面的输入的最大长度
        if (editMaxLength != 0) {
            // setFilters replaces any filters already on the field; for example, editMaxLength 11
            // stops input at the 11th character.
            InputFilter[] filters = {new InputFilter.LengthFilter(editMaxLength)};
            et_edittext.setFilters(filters);
        }


        if (isShowDetailText) {//设置输入框前面显示图标
            tv_detail.setVisibility(VISIBLE);
            // detailTextDraw is null when the attribute is absent, which leaves the icon visible
            // but empty.
            tv_detail.setImageDrawable(detailTextDraw);
        }

        if (isShowLeftTitle) {
            tv_detail_name.setVisibility(View.VISIBLE);
            tv_detail_name.setTextColor(detailTextColor);
            tv_detail_name.setTextSize(detailTextSize);
            tv_detail_name.setText(detailText);
        }

        if (isShowEye) {//设置密码显示或者不显示
            // Runs after the isNumber branch, so when both flags are set the password type wins.
            // Resetting the typeface keeps the default font instead of the monospace one Android
            // applies to password input.
            et_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_edittext.setTypeface(Typeface.DEFAULT);
            // The eye's click listener is attached even when the eye is later hidden by the
            // clear-button rules.
            passwordeyeshow(ib_eye, et_edittext);
            // Without the clean button the eye is always shown; with it, the eye follows its rule.
            if (isShowClean) {
                passwordaddtextwatcher(ib_eye, et_edittext);
            } else {
                ib_eye.setVisibility(View.VISIBLE);
            }
        }

        // Colours the underline once at setup; with isShowClickDownDraw set, the focus listener
        // below repaints it on every focus change.
        if (isOnlyOne) {
            im_downDraw.setBackgroundResource(R.color.edt_focus_line_color);
        }

        if (!isShowClickDownDraw) {
            im_downDraw.setVisibility(View.GONE);//下面的线
        } else {
            im_downDraw.setVisibility(View.VISIBLE);
        }


        // The listeners are shared by both options, and each branch inside checks its own flag, so
        // an underline-only setup never shows the clear button.
        if (isShowClean || isShowClickDownDraw) {
            // With isShowClean false, this watcher keeps the clear button GONE while the user
            // types in the focused field.
            passwordaddtextwatcher(ib_clean, et_edittext);
            et_edittext.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (isShowClickDownDraw) {
                            im_downDraw.setVisibility(View.VISIBLE);
                            im_downDraw.setBackgroundResource(R.color.edt_focus_line_color);
                        }

                        if (isShowClean) {
                            if (et_edittext.getText().length() > 0) {
                                // Gaining focus with existing text shows the clear button at once,
                                // instead of waiting for the next keystroke.
                                ishowImageButton(isShowEye, true);
                            } else {
                                ishowImageButton(isShowEye, false);
                            }
                        }

                    } else {
                        if (isShowClickDownDraw) {
                            im_downDraw.setVisibility(View.VISIBLE);
                            im_downDraw.setBackgroundResource(R.color.grey_line_color);
                        }
                        // Losing focus hides the clean button, and the eye if it follows it.
                        ishowImageButton(isShowEye && isShowClean, false);
                    }

                }
            });

            ib_clean.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the text triggers the text watchers, which hide the clear button
                    // (and the eye when it follows it) if the field still has focus.
                    et_edittext.setText("");
                }
            });
        }
    }

    /**
     * Hidden uses GONE for the clear button but INVISIBLE for the eye, so the eye keeps its place
     * in the row.
     */
    private void ishowImageButton(Boolean isshoweye, Boolean isVisible) {
        if (isVisible) {
            ib_clean.setVisibility(View.VISIBLE);
            if (isshoweye) {
                ib_eye.setVisibility(View.VISIBLE);
            }
        } else {
            ib_clean.setVisibility(View.GONE);
            if (isshoweye) {
                //不可见，但是占用位置不改变
                ib_eye.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Switching input type moves the cursor, so each branch puts it back at the end of the text
     * and swaps the icon to match the new state.
     */
    private void passwordeyeshow(final ImageButton ib, final EditText et) {
        ib.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowSee = !isShowSee;
                if (isShowSee) {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    et.setSelection(et.getText().toString().length());
                    ib.setImageResource(R.mipmap.btn_show);
                } else {
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et.setTypeface(Typeface.DEFAULT);
                    et.setSelection(et.getText().toString().length());
                    ib.setImageResource(R.mipmap.btn_eye_off);
                }
            }
        });
    }

    /**
     * Used for both the eye and the clear button, with the same visibility rule applied to
     * whichever view is passed in.
     */
    private void passwordaddtextwatcher(final ImageView ib, final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Edits made without focus, such as a setText call from code, leave the button's
                // visibility unchanged.
                if (et.hasFocus()) {
                    if (isShowClean) {
                        if (et.getText().length() == 0) {
                            // INVISIBLE rather than GONE keeps the row layout stable while the
                            // field is empty and focused.
                            ib.setVisibility(View.INVISIBLE);
                        } else {
                            ib.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ib.setVisibility(View.GONE);
                    }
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
     * 获取编辑框的内容
     */
    public String getText() {
        // Returns an empty string, not null, once the field has been cleared.
        return et_edittext.getText().toString();
    }

    /**
     * 设置输入框的值
     */
    public void setText(String edit) {
        // Goes through the same text watchers as typing, so button visibility updates only when
        // the field has focus.
        et_edittext.setText(edit);

    }

    /**
     * 获取内部的输入框
     */
    public EditText getEt_edittext() {
        // Settings changed on the returned field directly are not reflected in this view's flags.
        return et_edittext;
    }

}
