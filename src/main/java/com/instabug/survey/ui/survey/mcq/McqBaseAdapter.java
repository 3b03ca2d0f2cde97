/*
 * Lists a question's options as multiple-choice rows and tracks one selection by index. The
 * selection starts from the answer already stored in the question, can be moved by selectAnswer or
 * by tapping a row, and is read back with getSelectedAnswer. getView binds each row, styles it as
 * selected or unselected, and wires its text and icon to report taps. Subclasses supply the colors
 * and icons through the abstract hooks.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;

public abstract class McqBaseAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public OptionClickListener listener;
    /**
     * Index into the question's options, or -1 when nothing is selected.
     */
    public int selectedIndex = -1;

    public Question question;

    public Context context;

    /**
     * This is the listener that emits when the user select an option (MCQ)
     */
    public interface OptionClickListener {
        void onOptionSelected(View view, String answer);
    }

    public McqBaseAdapter(Activity context, Question question, OptionClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.question = question;
        initSelection(question);
        this.listener = listener;
    }

    /**
     * Selects the option that matches the answer already stored in the question.
     *
     * @param question Question the question that needed to be answered
     */
    public final void initSelection(Question question) {
        // Uses an exact, case-sensitive match and keeps the first matching option. With no stored
        // answer or no match, the selection stays at -1.
        if(question.getOptions() == null){
            return;
        }
        for (int i = 0; i < question.getOptions().size(); i++) {
            if (((question.getAnswer() != null && question.getAnswer().equals(question.getOptions().get(i))))) {
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * Matches without regard to case, so a stored answer of "yes" selects an option "Yes". Null,
     * empty or unmatched answers leave the current selection as it was. No notifyDataSetChanged is
     * called here, so rows already drawn keep their old styling until they are redrawn.
     */
    public void selectAnswer(String mcqAnswer){
        if(mcqAnswer == null || mcqAnswer.isEmpty()){
            return;
        }
        for (int j = 0; j < getCount(); j++) {
            if (mcqAnswer.equalsIgnoreCase(getItem(j))) {
                selectedIndex = j;
                return;
            }
        }
    }

    @Override
    public int getCount() {
        if (question == null || question.getOptions() == null) {
            return 0;
        } else {
            return question.getOptions().size();
        }
    }

    @Override
    public String getItem(int position) {
        if (question.getOptions() == null) {
            return "null";
        }
        return question.getOptions().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Recycled rows reuse the ViewHolder stored in the view's tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            holder.container = convertView.findViewById(R.id.mcq_item);
            holder.answerText = convertView.findViewById(R.id.survey_optional_answer_textview);
            holder.icon = convertView.findViewById(R.id.selector_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (question.getOptions() != null) {
            if (holder.answerText != null) {
                holder.answerText.setText(question.getOptions().get(position));
            }
        }

        // Every row is restyled on each bind, because a recycled view may still carry the previous
        // row's selected look.
        if (position == selectedIndex) {
            applySelectedStyle(holder);

        } else {
            applyUnselectedStyle(holder);

        }

        // The text and the icon both get a listener for the same option, so a tap on either one
        // selects it.
        if (listener != null && question.getOptions() != null) {
            if (holder.answerText != null) {
                holder.answerText.setOnClickListener(createOptionClickListener(question.getOptions().get(position), position));
            }
            if (holder.icon != null) {
                holder.icon.setOnClickListener(createOptionClickListener(question.getOptions().get(position), position));
            }
        }

        return convertView;
    }

    public final void applySelectedStyle(final ViewHolder holder) {
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            if (holder.container != null) {
                // alpha 25, about 10% opacity
                DrawableUtils.setColor(holder.container, ColorUtils.setAlphaComponent(getSelectedBgColor(holder), 25));
            }

        } else {
            if (holder.container != null) {
                // alpha 50, about 20% opacity
                DrawableUtils.setColor(holder.container, ColorUtils.setAlphaComponent(getSelectedBgColor(holder), 50));
            }
        }

        // apply selected text color
        if (holder.answerText != null) {
            holder.answerText.setTextColor(getSelectedTextColor(holder));
        }

        applySelectedIcon(holder);
    }

    public final void applyUnselectedStyle(final ViewHolder holder) {
        // apply unselected background
        if (holder.container != null) {
            DrawableUtils.setColor(holder.container, getUnselectedBgColor(holder));
        }

        // apply unselected text color
        if (context != null) {
            if (holder.answerText != null) {
                holder.answerText.setTextColor(AttrResolver.resolveAttributeColor(
                        context,
                        R.attr.instabug_survey_mcq_text_color)
                );
            }
        }

        applyUnselectedIcon(holder);
    }

    /**
     * notifyDataSetChanged makes the grid rebind its rows, which moves the selected style to the
     * new position.
     */
    public final void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public final View.OnClickListener createOptionClickListener(final String optionText, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and the rows redrawn before the listener hears of the
                // answer.
                setSelectedIndex(position);
                listener.onOptionSelected(v, optionText);
            }
        };
    }

    /**
     * Returns null when nothing is selected, so callers can tell a missing answer apart from a
     * chosen option.
     */
    public String getSelectedAnswer() {
        if (selectedIndex == -1) {
            return null;
        }

        return getItem(selectedIndex);
    }

    /**
     * Subclass hooks for colors and icons; each receives the row that is being styled.
     */
    public abstract int getSelectedBgColor(final ViewHolder holder);

    public abstract int getSelectedTextColor(final ViewHolder holder);

    public abstract int getUnselectedBgColor(final ViewHolder holder);

    public abstract void applyUnselectedIcon(final ViewHolder holder);

    public abstract void applySelectedIcon(final ViewHolder holder);

    /**
     * Caches a row's views. Any of them may be null if the layout lacks that id, and the styling
     * code checks each one before use.
     */
    public static class ViewHolder {
        public LinearLayout container;
        public TextView answerText;
        public ImageView icon;
    }
}
