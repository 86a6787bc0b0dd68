// Stand-in for the "Joy" lock-script engine's script API com.ralvavex.screen.JoyScriptApi: here only
// the screenshot of the engine view (RGBA_8888 pixels, width x height x 4 bytes).
package com.ralvavex.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralvavex.engine.Gdx;
import com.ralvavex.engine.backends.android.AndroidGraphics;

import java.nio.ByteBuffer;

public class JoyScriptApi {

	public static ByteBuffer getScreenshot() {
		View view = ((AndroidGraphics) Gdx.app.getGraphics()).getView();
		int w = Math.max(1, view.getWidth());
		int h = Math.max(1, view.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
		bitmap.copyPixelsToBuffer(buffer);
		bitmap.recycle();
		buffer.rewind();
		return buffer;
	}
}
