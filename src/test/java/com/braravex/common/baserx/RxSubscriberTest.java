/*
 * Sends requests from two models to a local backend and records what RxSubscriber passes to
 * _onError and _onNext. The tests check the message for an HTTP error and a refused connection,
 * and that a rejection carried in the body arrives as an answer.
 */
package com.braravex.common.baserx;

import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.ui.more.model.ReportActivityModel;
import com.welvizo.magicsoccer.v2.ui.start.AdvertisementActivityModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The error paths that every request rests on: what reaches _onError. */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {
    /**
     * JUnit builds a new instance for each test, so both lists start empty every time.
     */
    private final List<String> errors = new ArrayList<>();
    private final List<BaseResponse> answers = new ArrayList<>();
    private String apiUrl;

    @Before
    public void setUp() {
        apiUrl = Backend.start().url();
    }

    @After
    public void tearDown() {
        // Tests redirect requests by changing api.url, so it is set back to the backend here to
        // keep one test's target from leaking into the next.
        System.setProperty("api.url", apiUrl);
    }

    private RxSubscriber<BaseResponse> subscriber() {
        return new RxSubscriber<BaseResponse>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(BaseResponse response) {
                answers.add(response);
            }

            @Override
            protected void _onError(String message) {
                errors.add(message);
            }
        };
    }

    @Test
    public void anHttpErrorBecomesAMessage() {
        System.setProperty("api.url", apiUrl + "missing/");
        new AdvertisementActivityModel().getAds().subscribe(subscriber());
        Backend.await(() -> !errors.isEmpty());
        assertEquals("服务器请求出错(404)", errors.get(0));
    }

    @Test
    public void aRefusedConnectionBecomesAMessage() {
        // Nothing listens on port 1 of the loopback address, so the connection is refused before
        // any HTTP exchange.
        System.setProperty("api.url", "http://127.0.0.1:1/api/");
        new ReportActivityModel().suggestion(1, "好", null, "其他").subscribe(subscriber());
        Backend.await(() -> !errors.isEmpty());
        assertEquals("网络连接失败,请稍后重试", errors.get(0));
    }

    @Test
    public void aRefusedRequestArrivesAsAnAnswerWithItsCode() {
        // The backend turns down a blank suggestion with code 400 in the body, yet the response
        // reaches _onNext, not _onError.
        new ReportActivityModel().suggestion(1, " ", null, "其他").subscribe(subscriber());
        Backend.await(() -> !answers.isEmpty());
        assertEquals(400, answers.get(0).code);
        assertEquals("反馈内容不能为空", answers.get(0).getMsg());
    }
}
