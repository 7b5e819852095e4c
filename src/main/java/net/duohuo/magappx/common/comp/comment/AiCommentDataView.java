/*
 * Shows a list of suggested short comments as tappable rows and fetches them over the network. The
 * static loadAiComment picks a request address and parameter from an AiCommentType code, issues a
 * GET, and hands the returned data array to an optional SaveDataCallback. It passes a non-empty
 * array to the view through setData, which leads to bindView. bindView rebuilds one inflated row
 * per entry and shows or hides the root view, and a tap forwards the row text to the
 * AiCommentCallback set beforehand.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chuzhoucp.net.R;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;

public class AiCommentDataView extends DataView<JSONArray>{

    @BindView(R.id.box)
    LinearLayout boxV;

    public AiCommentDataView(Context context, View rootView) {
        super(context, rootView);
        // Stays hidden until bindView receives at least one entry.
        getRootView().setVisibility(View.GONE);
    }

    @Override
    public void bindView(JSONArray array) {
        // Clearing first keeps a repeated bind from stacking rows from earlier data.
        boxV.removeAllViews();
        if (array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ai_comment_item, null);
                TextView textView = view.findViewById(R.id.text);
                // The index is passed as a string key, and content is final so each click listener
                // keeps its own row's text.
                final String content = SafeJsonUtil.getString(array, i + "");
                textView.setText(content);
                boxV.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing until a callback is set; a callback set later still
                        // reaches existing rows because the field is read at click time.
                        if (mAiCommentCallback != null) {
                            mAiCommentCallback.onCommentClick(content);
                        }
                    }
                });
            }
            getRootView().setVisibility(View.VISIBLE);
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    AiCommentCallback mAiCommentCallback;
    public void setAiCommentCallback(AiCommentCallback mAiCommentCallback) {
        this.mAiCommentCallback = mAiCommentCallback;
    }

    public static class AiCommentType {
        public static final int TYPE_SHARE = 2;
        public static final int TYPE_VIDEO = 3;
        public static final int TYPE_INFO = 1;

        int type;
        String contentId;

        public AiCommentType(int type, String contentId) {
            this.type = type;
            this.contentId = contentId;
        }
    }

    /**
     * Unknown type codes return before any request is made; info items send their id under "id",
     * while share and video send it under "content_id".
     */
    public static void loadAiComment(final AiCommentDataView aiCommentDataView, AiCommentType type, final SaveDataCallback saveData) {
        Net net = Net.url("");
        if (AiCommentType.TYPE_SHARE == type.type) {
            //分享
            net.setUrl("https://app.example/mag/circle/v4/show/loadRecommendShortComment");
            net.param("content_id", type.contentId);
        } else if (AiCommentType.TYPE_VIDEO == type.type) {
            //视频
            net.setUrl("https://app.example/mag/livevideo/v2/video/loadRecommendShortComment");
            net.param("content_id", type.contentId);
        } else if (AiCommentType.TYPE_INFO == type.type) {
            //资讯
            net.setUrl("https://app.example/mag/info/v3/info/loadRecommendShortComment");
            net.param("id", type.contentId);
        } else {
            return;
        }
        net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            final JSONArray jsonArray = SafeJsonUtil.getJSONArray(result.json(), "data");
                            // The save callback also gets an empty array, but the view is updated
                            // only when entries exist, so an empty reply leaves earlier rows on
                            // screen.
                            if (saveData != null) {
                                saveData.saveData(jsonArray);
                            }
                            if (jsonArray.size() > 0 && aiCommentDataView != null) {
                                aiCommentDataView.setData(jsonArray);
                            }
                        }
                    }
                });
    }

    public interface SaveDataCallback {
        void saveData(JSONArray array);        
    }
    public interface AiCommentCallback {
        void onCommentClick(String comment);
    }


}
