package com.ralvavex.screen.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvavex.screen.objects.RenderObject;

import org.junit.Test;

public class TransformTest {

	@Test
	public void anObjectEndsMovedTurnedAndScaledByWhatWasAsked() {
		RenderObject object = new RenderObject();
		object.setScale(1.5f, 1.5f);
		Transform transform = new Transform(object, 30, -10, 90, 2, 1);
		for (int i = 0; i < 12; i++) {
			transform.update(0.1f);
		}
		assertTrue(transform.isEnd());
		assertEquals(30, object.getPositon().x, 0.001);
		assertEquals(-10, object.getPositon().y, 0.001);
		assertEquals(90, object.getRotation(), 0.001);
		assertEquals(3, object.getScaleX(), 0.001);
	}
}
