/*
 * Rejects edits to a bound EditText that insert characters CharsetUtils does not allow.
 * beforeTextChanged snapshots the text and the cursor. onTextChanged then checks only the inserted
 * substring. On a rejected character it shows an error toast, restores the snapshot and moves the
 * cursor to the end. The selfChanging flag keeps that restoring setText from being snapshotted or
 * checked. bind must run before any edit, because beforeTextChanged reads editText.
 */
package app.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.zalrevo.widget.MessageToast;

public class EmojiInputWatcher implements TextWatcher {
    private final String TAG = "TextFiler";

    private Context context;
    private EditText editText;
    private int cursorPosition;
    private String previousText;
    private boolean selfChanging;

    public EmojiInputWatcher(Context context) {
        this.context = context;
    }

    public void bind(EditText editText) {
        this.editText = editText;

        this.editText.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!selfChanging) {
            // Only edits that start at the cursor or selection start recorded in beforeTextChanged
            // are checked; an edit starting elsewhere passes unchecked.
            if(cursorPosition == start) {
                // 判断是新增还是删除具体字符
                String subString = s.subSequence(cursorPosition, cursorPosition + count).toString();
                // A deletion has count 0, so subString is empty and is never rejected.
                if(CharsetUtils.containsDisallowedChar(subString)) {
                    // 设置标志，避免循环递归
                    selfChanging = true;
                    MessageToast.showError(context, "不要输入特殊表情符号哦.亲");
                    // 恢复之前的状态
                    editText.setText(previousText);
                    Editable etext = editText.getText();
                    if (etext == null) selfChanging = false;
                    else if (etext instanceof Spannable) Selection.setSelection((Spannable) etext, etext.length());
                }
            }
        } else {
            // The restoring setText's own onTextChanged lands here and clears the flag, so the
            // next user edit is checked again.
            selfChanging = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!selfChanging) {
            // min covers a selection made backwards, where the selection start is greater than the
            // end.
            cursorPosition = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
            Log.d(TAG, "cursorPos:" + cursorPosition);
            // The text is saved before the change applies, so a rejected edit can be rolled back
            // to exactly this text.
            previousText = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
