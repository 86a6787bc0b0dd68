package com.evmeria.lock;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evmeria.lock.model.WeatherInfo;

class WeatherHandler extends Handler {
	final  APIDemoActivity activity;

	WeatherHandler(APIDemoActivity apiDemoActivity)
	{
		this.activity = apiDemoActivity;
	}

	@Override
	public void handleMessage(Message message)
	{
		// what 1 expects a WeatherInfo in obj and shows city, weather and high and low
		// temperatures; what 2 shows a failure toast; other values are ignored.
		switch (message.what)
		{
			case 1:
				WeatherInfo info = (WeatherInfo)message.obj;
				Toast.makeText(this.activity, info.getCity() + " " + info.getWeather() + " 最高温度: " + info.getTempHigh()+" 最低温度："+info.getTempLow(), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(this.activity, "获取天气失败", Toast.LENGTH_SHORT).show();
		}
	}
}
