package com.dravaza.android.sc_EVCKU.app_30716;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

public class MainActivity extends AppCompatActivity {
	private ProgressBar mProgress;
	private int mProgressStatus = 0;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mProgress = (ProgressBar) findViewById(R.id.progressBar);
		final View cover = findViewById(R.id.cover);
		final View tvLoading = findViewById(R.id.tvLoading);

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Clamped because the worker counts up to 115; the steps past 100 hold the bar
				// full before the app opens.
				int ps = mProgressStatus;
				if (ps > 100)
					ps = 100;
				switch (msg.what) {
				case LOADING:
					mProgress.setProgress(ps);
					// Fades the bar and cover out as progress rises: at 50 both are at alpha 0.5.
					float alfa = ps / 100f;
					mProgress.setAlpha(1 - alfa);
					cover.setAlpha(1 - alfa);
					// Compares the clamped value: the count is read when the message is handled, and
					// may already be past 100 if the handler lags behind the worker.
					if (ps == 100)
						tvLoading.setVisibility(View.GONE);
					break;
				case COMPLETE:
					// Not for a splash that was left or turned (and so destroyed) before the count ended.
					if (!isFinishing() && !isDestroyed())
						openApp();
				}
			}
		};

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// 115 steps of at least 20 ms each, so at least 2.3 s before COMPLETE is sent.
				while (mProgressStatus < 115) {
					try {
						Thread.sleep(20);
					} catch (Exception e) {
					}
					mProgressStatus++;
					mHandler.sendEmptyMessage(LOADING);
				}
				mHandler.sendEmptyMessage(COMPLETE);
			}
		});
		thread.start();

	}

	public void openApp() {
		Intent intent = new Intent(this, AppActivity.class);
		startActivity(intent);
		// Finishes the splash so back from AppActivity does not return to it.
		finish();
	}

	static final byte LOADING = 1, COMPLETE = 2;
}
