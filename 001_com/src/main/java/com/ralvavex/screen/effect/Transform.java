/*
 * Animates a render object by spreading a position offset, a rotation and a scale factor over a
 * duration. Each update call advances the elapsed time until the duration is reached, after which
 * updates do nothing.
 */
package com.ralvavex.screen.effect;

import com.ralvavex.screen.objects.RenderObject;

/**
 * Transform包含了位移、旋转和缩放变换， 作用于target
 *
 */
public class Transform {
	public final static String TRANSFORM_START = "transform_start";
	public final static String TRANSFORM_END = "transform_end";

	// 设置位移，　旋转和目标缩放倍数, duration为实现位移， 旋转，　缩放的持续时间
	private float _deltaX, _deltaY;
	private float _deltaAngle;
	private float _targetScale;
	private float _duration;
	// 当前经过的时间
	private float _elapseTime = 0;
	private RenderObject _target;
	private boolean _isEnd;
	// 开始时的缩放, 缩放按经过的时间从它走到它的 targetScale 倍
	private final float _startScaleX, _startScaleY;

	public Transform(RenderObject target, float deltaX, float deltaY, float deltaAngle, 
				float targetScale, float duration) {
		_deltaX = deltaX;
		_deltaY = deltaY;
		_deltaAngle = deltaAngle;
		_targetScale = targetScale;
		_duration = duration;
		_target = target;
		_isEnd = false;
		_startScaleX = target.getScaleX();
		_startScaleY = target.getScaleY();
	}

	/**
	 * 比例尺， 根据当前的时间与目标持续时间之间的比例尺
	 */
	private float weight(float time) {
		return time / _duration;
	}

	public boolean isEnd() {
		return _isEnd;
	}

	/**
	 * 更新数据，直到持续时间结束
	 * 
	 * @param delta 本次经过的时间
	 */
	public void update(float delta) {
		if(!isEnd()){
			_elapseTime += delta;
			if (_elapseTime >= _duration) {
				_isEnd = true;
				// Clips the final step to the time that was left, so the totals land exactly: with
				// duration 1, elapsed 0.9 and delta 0.3, elapsed becomes 1.2 and delta becomes
				// 0.1.
				delta = _duration - (_elapseTime - delta);
			}
			
			_target.SetPositon(_target.getPositon().x+weight(delta) * _deltaX, _target.getPositon().y+weight(delta) * _deltaY);
			_target.setRotation(_target.getRotation()+ weight(delta) * _deltaAngle);
			// Position and rotation are added step by step, but scale is set from the total
			// elapsed time: with duration 2, targetScale 3 and elapsed 1, the target gets 1 +
			// 0.5×2 = 2 times its start scale.
			float scale = 1 + weight(Math.min(_elapseTime, _duration)) * (_targetScale - 1);
			_target.setScale(_startScaleX * scale, _startScaleY * scale);
		}
	}
	
}
