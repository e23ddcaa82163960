/*
 * A FastAdapter item that holds one question and answer pair. The library asks it for its layout
 * and its view type and builds the holder through getViewHolder, whose constructor binds the two
 * text views. bindView then writes the question and answer into those views.
 */
package com.dorraria.tapping.tap.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dorraria.tapping.tap.R;

import java.util.List;

public class Faq_Adapter extends AbstractItem<Faq_Adapter, Faq_Adapter.Faq_ViewHolder> {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public Faq_ViewHolder getViewHolder(View v) {
        return new Faq_ViewHolder(v);
    }

    @Override
    public void bindView(final Faq_ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Both texts are rewritten on every bind, so a recycled holder shows this item's pair.
        holder.faq_question.setText(question);
        holder.faq_answer.setText(answer);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_faq_item;
    }

    @Override
    public int getType() {
        // A view id used as the type key that the library uses to tell item kinds apart, so it
        // must differ from other item classes sharing an adapter.
        return R.id.faq_rv;
    }

    public static class Faq_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.faq_question)
        AppCompatTextView faq_question;
        @BindView(R.id.faq_answer)
        AppCompatTextView faq_answer;

        public Faq_ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
