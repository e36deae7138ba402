/*
 * Runs one form-encoded POST on its own thread and hands the outcome back to a Handler as a
 * message with what 0 and an HttpResult. A failed attempt, including any non-200 status, is
 * retried once after one second on a Timer thread. A second failure sends an empty response with
 * status 1. Each attempt builds a fresh client and request and closes both afterwards, while one
 * HttpResult object is shared across attempts.
 */
package com.garnodex.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * HttpThread向服务器发送请求,返回数据封装为HttpResult返回
 *
 * 第一参数: url地址。不能为空
 * 
 * 第二参数: 请求参数。可以是json,字符串,xml
 * 
 * 可选参数: 请求类型
 *
 * 最后参数: Handler
 */

public class HttpThread implements Runnable {

    public static int TYPE_POST = 0;
    public static int TYPE_GET = 1;
    static String TAG = "HttpThread";
    //Handler
    Handler handler;
    //链接超时时间,单位秒(s)
    int CLIENT_TIMEOUT = 15;
    //数据超时时间,单位秒(s)
    int CLIENT_SO_TIMEOUT = 15;
    //最大尝试次数
    int RETRY_TIMES = 2;
    //已尝试次数
    int relinkTimes = 0;
    //数据信息
    String data = "";
    //返回值
    HttpResult httpResult;
    //请求类型
    int type = TYPE_GET;
    //url地址
    String url;
    HttpPost httpPost;
    DefaultHttpClient httpClient;

    /**
     * 向服务器发送请求数据
     *
     * @param data
     * @param handler 处理响应数据
     */
    public HttpThread(String url, String data, int type, Handler handler) {
        this.type = type;
        this.url = url;
        this.data = data;
        this.httpResult = new HttpResult();
        this.handler = handler;
        this.url = url;

    }

    public HttpThread(String url, String data, Handler handler) {

        this.url = url;
        this.data = data;
        this.httpResult = new HttpResult();
        this.handler = handler;
        this.url = url;
    }

    //启动线程
    public void startThread() {
        // Resets the attempt counter, so a reused instance gets its full retry budget again.
        this.relinkTimes = 0;
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        uploadData();

    }

    /***
     * 上传数据*
     */
    public void uploadData() {
        try {
            // Counted before the request, so the first attempt sees 1 and the second sees 2; with
            // RETRY_TIMES at 2, only the first failure triggers reconnect.
            this.relinkTimes++;
            Log.v(TAG, "url:" + this.url);
            this.httpPost = new HttpPost(this.url);
            StringEntity se = new StringEntity(data, "UTF-8");
            this.httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            this.httpPost.setEntity(se);
            this.httpClient = new DefaultHttpClient();
            // Timeouts are kept in seconds and converted to the milliseconds the client expects:
            // 15 becomes 15000.
            this.httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CLIENT_TIMEOUT * 1000);
            this.httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, CLIENT_SO_TIMEOUT * 1000);
            HttpResponse httpResponse = this.httpClient.execute(this.httpPost);
            int rc = httpResponse.getStatusLine().getStatusCode();
            Log.v(TAG, "result = " + rc);
            if (rc != HttpStatus.SC_OK) {
                // Throwing here sends a bad status into the same retry path as a network error.
                throw new IOException("HTTP response code: " + rc);
            } else {
                HttpEntity entity = httpResponse.getEntity();
                if (entity != null) {
                    String resp = EntityUtils.toString(entity, "UTF-8");
                    httpResult.resp = resp;
                    httpResult.status = 0;
                } else {
                    // A 200 reply with no body is reported as a failure, without a retry.
                    this.httpResult.resp = "";
                    this.httpResult.status = 1;
                }
                Message m = new Message();
                m.what = 0;
                m.obj = this.httpResult;
                this.handler.sendMessage(m);
            }
        } catch (Exception e) {
            Log.v(TAG, "HttpThread Exception:" + e.toString());
            if (this.relinkTimes < this.RETRY_TIMES) {
                reconnect();
            } else {
                this.relinkTimes = 0;
                connectFailed("Exception", e.toString());
            }
        } finally {
            // Runs even after reconnect has scheduled the next try. That try starts a second later
            // and builds its own client, so closing here does not affect it.
            closeConnect();
        }
    }

    private void reconnect() {
        Log.v(TAG, "reconnect");
        // A daemon timer, so it does not keep the process alive; the task cancels it, so the timer
        // thread ends after this single run.
        final Timer timer = new Timer(true);
        TimerTask task = new TimerTask() {
            public void run() {
                timer.cancel();
                closeConnect();
                // The retry runs on the timer's thread, not on the thread started by startThread.
                uploadData();
            }
        };
        timer.schedule(task, 1000L);
    }

    private void closeConnect() {
        Log.v(TAG, "closeConnect");
        try {
            // Fields are set to null, so the second call, made by the retry task after the finally
            // block has already closed them, does nothing.
            if (this.httpClient != null) {
                this.httpClient.getConnectionManager().shutdown();
                this.httpClient = null;
            }
            if (this.httpPost != null) {
                if (!this.httpPost.isAborted()) {
                    this.httpPost.abort();
                }
                this.httpPost = null;
            }
        } catch (Exception e) {
            Log.v(TAG, "Exception:" + e.toString());
        }
    }

    /**
     * Sends the same message shape as a success, so the receiver tells the two apart by status and
     * resp.
     */
    private void connectFailed(String errorTip, String exceptionStr) {
        this.httpResult.resp = "";
        this.httpResult.status = 1;
        Message m = new Message();
        m.what = 0;
        m.obj = this.httpResult;
        this.handler.sendMessage(m);

    }

    /**
     * Status is 0 only for a 200 reply with a body; resp is that body decoded as UTF-8, or empty
     * on failure.
     */
    public static class HttpResult {
        /**
         * 0成功,1失败
         */
        public int status;
        /**
         * 响应服务器数据
         */
        public String resp;

        public String toString() {
            return "HttpResult [status=" + status + ", resp=" + resp + "]";
        }
    }

}
