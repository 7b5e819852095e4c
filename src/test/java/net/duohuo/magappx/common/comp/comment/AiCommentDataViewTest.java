/*
 * Runs the comment-suggestion view under Robolectric on a layout inflated from
 * R.layout.ai_comment. It checks that each string becomes one TextView child and that the layout
 * shows only while there is data. Taps must reach a callback only after one is set. The
 * ButterKnife unbinder must clear the bound field and refuse a second call. Loading must hit one
 * endpoint per content type on a local MockWebServer.
 */
package net.duohuo.magappx.common.comp.comment;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import chuzhoucp.net.R;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiCommentDataViewTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private final LinearLayout box = (LinearLayout) View.inflate(RuntimeEnvironment.getApplication(), R.layout.ai_comment, null);
    /**
     * JUnit builds a fresh test instance for each test, so every test gets its own box and view.
     */
    private final AiCommentDataView view = new AiCommentDataView(box.getContext(), box);

    @Test
    public void showsItemsAndReportsTheTappedOne() {
        assertEquals(View.GONE, box.getVisibility());
        view.setData(JSONArray.parseArray("['x']"));
        // The second call replaces the first item rather than adding to it, so two children
        // remain, not three.
        view.setData(JSONArray.parseArray("['good','nice']"));
        assertEquals(2, box.getChildCount());
        assertEquals("nice", ((TextView) box.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());

        List<String> picked = new ArrayList<>();
        // This tap comes before any callback is set and must not be recorded, so picked ends with
        // a single entry.
        box.getChildAt(1).performClick();
        view.setAiCommentCallback(picked::add);
        box.getChildAt(1).performClick();
        assertEquals(List.of("nice"), picked);

        view.setData(new JSONArray());
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void unbindClearsTheFieldOnce() {
        var unbinder = ButterKnife.bind(view, box);
        unbinder.unbind();
        assertNull(view.boxV);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void loadsFromEachTypesEndpointAndShowsOnlyNonEmptyAnswers() throws Exception {
        // Net swaps the scheme and host of each URL for this value and keeps the path, so requests
        // reach the mock server.
        System.setProperty("net.host", "http://localhost:" + server.getPort());
        server.enqueue(new MockResponse().setBody("{data:['good']}"));
        server.enqueue(new MockResponse().setBody("{data:[]}"));
        // A 500 makes the request fail, so this body is never saved.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{data:['bad']}"));
        String[] paths = {"info/v3/info/loadRecommendShortComment?id=7",
                "circle/v4/show/loadRecommendShortComment?content_id=7",
                "livevideo/v2/video/loadRecommendShortComment?content_id=7"};
        List<JSONArray> saved = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            AiCommentDataView.loadAiComment(view, new AiCommentDataView.AiCommentType(type, "7"), saved::add);
        }
        for (String path : paths) {
            assertEquals("/mag/" + path, server.takeRequest().getPath());
        }
        // Four types give three requests, so one type sends nothing.
        assertEquals(3, server.getRequestCount());
        assertEquals(List.of(JSONArray.parseArray("['good']"), new JSONArray()), saved);
        assertEquals(View.VISIBLE, box.getVisibility());
    }
}
