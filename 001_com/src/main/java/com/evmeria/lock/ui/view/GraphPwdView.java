/*
 * Draws a 3x3 gesture lock in the bottom square of the view and turns a finger path into a string
 * of dot ids. Touch events select dots and link each new one to the previous one through DotNode
 * links. onDraw walks that chain from firstDot to paint the trail, a live line to the finger and
 * the dot bitmaps. On lift, finishGesture reads the ids and, by mode, either records a new pattern
 * and checks a second drawing against it (mode 1) or compares the path with the stored password
 * (modes 2 and 4), then sends handler messages, listener callbacks and a posted reset. Bitmaps,
 * paints and hint strings are built on the first onLayout, and the dots once the size is known, so
 * drawing and touch handling rely on an earlier layout pass.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.task.HandlerUtil;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class GraphPwdView extends View{
	boolean initialized;
	private int width;
	private int height;
	private int bottomMargin;
	private int touchX;
	private int touchY;
	private Context context = null;
	private Bitmap selectedBitmap = null;
	private Bitmap normalBitmap = null;
	private Bitmap errorBitmap = null;
	int selectedHalfWidth = 0;
	int normalHalfWidth = 0;
	/**
	 * Dots in row-major order. createDots gives each one its array index as its id, so an id can
	 * be used directly as an index into this array.
	 */
	private DotNode[] dots = new DotNode[9];
	private Paint linePaint = null;
	private Paint trailPaint = null;
	private int normalColor = 0xFF888888;
	private int errorColor = 0xFFFF0000;
	private Paint backgroundPaint = null;
	private Paint textPaint = null;
	private Paint borderPaint = null;
	private Paint.FontMetrics fontMetrics = null;
	private int textWidth = 0;
	private int lowerLimit = 0;
	
	/**
	 * Head of the current chain of linked dots; drawTrail starts from here.
	 */
	private DotNode firstDot = null;
	/**
	 * Most recently selected dot. The live line runs from it to the finger, and it is cleared on
	 * lift so that line stops.
	 */
	private DotNode currentDot = null;
	private int textY = 0;
	private int textX = 0;
	String hintText = null;
	String drawHint = null;
	String drawAgainHint = null;
	String notSameHint = null;
	String setSuccessHint = null;
	String failedHint = null;
	private String shortHint = null;
	boolean touching = false;
	private boolean error = false;
	private boolean matched = false;
	
	private boolean waitingConfirm = false;
	
	private String pending = "";
	/**
	 * Pattern from the first drawing in mode 1, held until the second drawing is compared with it.
	 */
	String password = "";
	private String confirmPassword = "";
	/**
	 * Counts failed tries in modes 2 and 4, plus one for a success under event 94212; reset() sets
	 * it back to zero.
	 */
	private int attemptCount = 0;
	/**
	 * Integer dot ids in the order they were entered. getSelectedKey turns them into the pattern
	 * string and empties the list.
	 */
	private ArrayList selectedIds = new ArrayList();
	/**
	 * finishGesture handles 1, 2 and 4; in loadSettings, mode 1 also forces the pattern to be
	 * visible.
	 */
	private int mode = 1;
	private boolean showPattern = true;
	private boolean cancelableOutside = true;
	private boolean showToastOnSuccess = true;
	
	Runnable resetRunnable = new PatternResetRunnable(this);
	Handler handler = new GraphPwdHandler(this);
	
	public GraphPwdView(Context context)
	{
		this(context, null);
	}
	
	public GraphPwdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setBackgroundColor(Color.TRANSPARENT);
		this.context = context;
		// Must be assigned before any getLabel call, since initResources reads every hint string
		// through it.
		languageManager = StringResources.getInstance(this.context);
		// mode is still 1 here, so showPattern starts true; setMode re-reads it for the real mode.
		loadSettings();
		setId(R.id.id_graph_view);
	}
	
	private String getLabel(String key)
	{
		return languageManager.getString(key);
	}
	
	/**
	 * Handles the two event codes that matter to the unlock listener. It then clears all gesture
	 * state with reset() and forwards the same code and data to the pattern listener, so that
	 * listener sees a cleared view with a zero attempt count.
	 */
	void notifyEvent(int eventType, Object data)
    {
		switch(eventType)
		{
		case 94212:
			// Count the successful attempt too; the success callback receives this total, not
			// the zero left after reset().
			int previousCount = attemptCount;
			attemptCount = previousCount + 1;	
			// Only the success code hides the view; the cancel code leaves visibility alone.
			this.setVisibility(View.GONE);
			if(showToastOnSuccess)
			{
				ToastUtil.getInstance(context).show(getLabel("lab_unlock_success"));
			}
			if(mode == 4 && unlockCallback != null)
			{
				unlockCallback.onUnlockSuccess(attemptCount);
			}
			break;
		case 94209:
			if(mode == 4 && unlockCallback != null)
			{
				unlockCallback.onUnlockCancelled(attemptCount);
			}
			break;
		}
		reset();
		if(callback != null)
		{
			this.callback.onPatternEvent(eventType, data);
		}
    }
	
	private LockListener unlockCallback = null;
	
	/**
	 * Trail and live line are drawn first, then for each dot the selected or error bitmap, with
	 * the normal bitmap on top. With showPattern false only the normal bitmaps are drawn, so the
	 * path is still recorded but stays hidden.
	 */
	private void drawPattern(Canvas canvas)
	{
		if ((null != this.firstDot) && showPattern)
		{
			drawTrail(canvas, this.firstDot);
		}
		
		if ((null != this.currentDot) && showPattern)
		{
			drawLine(canvas, this.currentDot.getCenterX(), this.currentDot.getCenterY(), this.touchX, this.touchY);
		}
		
		for (DotNode node : this.dots)
		{
			if (node.isSelected() && showPattern)
			{
				if (this.error)
				{
					canvas.drawBitmap(this.errorBitmap, node.getSelectedLeft(), node.getSelectedTop(), null);
				}
				else
				{
					canvas.drawBitmap(this.selectedBitmap, node.getSelectedLeft(), node.getSelectedTop(), null);
				}
			}
			canvas.drawBitmap(this.normalBitmap, node.getNormalLeft(), node.getNormalTop(), null);
		}
	}
	
	/**
	 * Each segment is drawn twice: first the wider trailPaint, red on error and grey otherwise,
	 * then the translucent white linePaint on top, which is 5px narrower and leaves a coloured
	 * edge. With normalHalfWidth 60 the two widths are 20 and 15.
	 */
	private void drawLine(Canvas canvas, int fromX, int fromY, int toX, int toY)
	{
		if (this.error)
		{
			this.trailPaint.setColor(this.errorColor);
		}
		else
		{
			this.trailPaint.setColor(this.normalColor);
		}
		
		canvas.drawLine(fromX, fromY, toX, toY, this.trailPaint);
		canvas.drawLine(fromX, fromY, toX, toY, this.linePaint);
	}
	
	/**
	 * Follows linked ids from the given dot, drawing one segment per hop and recursing into the
	 * next dot until a dot reports no link.
	 */
	private void drawTrail(Canvas canvas, DotNode lockNode)
	{
		if ((null != lockNode) && (lockNode.hasLink()))
		{
			int link = lockNode.getLinkedId();
			DotNode node = this.dots[link];
			drawSegment(canvas, lockNode, node);
			drawTrail(canvas, node);
		}
	}
	
	private void drawSegment(Canvas canvas, DotNode from, DotNode to)
	{
		int fromX;
		int fromY;
		int toX;
		int toY;
		toX = to.getCenterX();
		toY = to.getCenterY();
		fromX = from.getCenterX();
		fromY = from.getCenterY();
		drawLine(canvas, fromX, fromY, toX, toY);
	}
	
	/**
	 * Records a skipped dot when the finger jumps over it. It takes the midpoint between
	 * currentDot and the newly hit dot, selects the first other unselected dot whose hit area
	 * contains that point, links it after currentDot and makes it current. Example: going from dot
	 * 0 straight to dot 2 puts the midpoint at dot 1's centre, so the key gets 1 before 2.
	 */
	private boolean selectMiddleDot(DotNode startDot)
	{
		if (null != this.currentDot)
		{
			int midX = (startDot.getCenterX() + this.currentDot.getCenterX()) / 2;
			int midY = (startDot.getCenterY() + this.currentDot.getCenterY()) / 2;
			for (DotNode oneDot : this.dots)
			{
				if ((oneDot.isSelected()) || (oneDot == startDot) || (!oneDot.hitTest(midX, midY)))
				{
					continue;
				}
				this.selectedIds.add(Integer.valueOf(oneDot.getId()));
				oneDot.setSelected(true);
				this.dots[this.currentDot.getId()].linkTo(oneDot.getId());
				this.currentDot = oneDot;
				return true;
			}
		}
		return false;
	}
	
	private void loadSettings()
	{
		// Setting a new pattern (mode 1) always shows the path; other modes follow the saved
		// preference.
		if (mode != 1)
		{
			showPattern = LockPrefs.isShowPattern();
		}
		else
		{
			showPattern = true;
		}
	}
	
	private void drawBackground(Canvas canvas)
	{
		RectF backRect = new RectF(0, 0, width, height);
		canvas.drawRect(backRect, backgroundPaint);	
	}
	
	private void showToast(String msg)
	{
		ToastUtil.getInstance(context).show(msg);
	}
	
	/**
	 * Centres the hint horizontally above the grid, and textY is computed only once. With height
	 * 1600, width 1000, bottomMargin 0 and an ascent of -40, textY is 1600-1000-0-20+20 = 600, so
	 * the baseline sits on the top of the grid square.
	 */
	private void drawHintText(Canvas canvas)
	{
		textWidth = (int) textPaint.measureText(hintText);
		if(textY <= 0)
		{
			textY = (int) (height - width - bottomMargin - 20 + Math.abs(fontMetrics.ascent)/2);
		}
		textX = (width-textWidth)/2;
		canvas.drawText(hintText, textX, textY, textPaint);	
	}
	
	/**
	 * True only when none of the nine slots is null; createDots fills them all in one pass.
	 */
	private boolean isDotsCreated()
	{
		boolean isIt = false;
		for (DotNode node : this.dots)
		{
			if (null == node)
			{
				return isIt;
			}
		}
		isIt = true;
		return isIt;
	}
	
	/**
	 * Loads the three dot images and scales all of them by one factor, chosen so the selected
	 * image becomes a fifth of the view width; the normal and error images keep their size
	 * relative to it. Example: width 1000 with a 150px selected image gives 200/150 ≈ 1.33.
	 * width/5 is integer division, so width 1004 also targets 200px.
	 */
	private void initResources()
	{
		Resources res = this.context.getResources();
		Bitmap selectedTemp = BitmapFactory.decodeResource(res, R.drawable.indicator_lock_area);
		Bitmap normalTemp = BitmapFactory.decodeResource(res, R.drawable.lock);
		Bitmap errorTemp = BitmapFactory.decodeResource(res, R.drawable.wrong);
		Matrix matrix = new Matrix();
		float scaleRatio = width/5/(float) selectedTemp.getWidth();
		matrix.postScale(scaleRatio, scaleRatio);
		normalBitmap = Bitmap.createBitmap(normalTemp, 0, 0, normalTemp.getWidth(), normalTemp.getHeight(), matrix, true);
		normalTemp.recycle();
		selectedBitmap = Bitmap.createBitmap(selectedTemp, 0, 0, selectedTemp.getWidth(), selectedTemp.getHeight(), matrix, true);
		selectedTemp.recycle();
		errorBitmap = Bitmap.createBitmap(errorTemp, 0, 0, errorTemp.getWidth(), errorTemp.getHeight(), matrix, true);
		errorTemp.recycle();
		this.selectedHalfWidth = (this.selectedBitmap.getWidth() / 2);
		this.normalHalfWidth = (this.normalBitmap.getWidth() / 2);
		bottomMargin = AppUtils.dpToPx(0);
		
		setSuccessHint = getLabel("lab_pwd_set_success");
		drawHint = getLabel("lab_draw_pwd");
		drawAgainHint = getLabel("lab_draw_pwd_again");
		notSameHint = getLabel("lab_graph_pwd_not_same");
		failedHint = getLabel("lab_gesture_failed");
		shortHint = getLabel("lab_password_short");
		
		hintText = drawHint;
		
		linePaint = new Paint();
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);
		linePaint.setAlpha(125);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(normalHalfWidth/3-5);
		trailPaint = new Paint();
		trailPaint.setColor(normalColor);
		trailPaint.setAlpha(125);
		trailPaint.setAntiAlias(true);
		trailPaint.setStrokeCap(Paint.Cap.ROUND);
		trailPaint.setStrokeWidth(normalHalfWidth/3);
		
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.BLACK);
		backgroundPaint.setAlpha(204);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStrokeWidth(2);
		
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1);
		textPaint.setTextSize(AppUtils.dpToPx(25));
		
		borderPaint = new Paint();
		borderPaint.setColor(Color.BLACK);
		borderPaint.setAntiAlias(true);
		borderPaint.setStrokeWidth(1);
		
		fontMetrics = textPaint.getFontMetrics();
	
		
		initialized = true;
	}
	
	/**
	 * Lays the dots out in the bottom width-by-width square: three selected-size cells per row
	 * with four equal gaps, and each normal bitmap centred in its cell by the offset
	 * selectedHalfWidth - normalHalfWidth. Example: width 1000, height 1600 and selectedHalfWidth
	 * 100 give a gap of (1000-600)/4 = 100, cell lefts of 100, 400 and 700, and row tops of 700,
	 * 1000 and 1300.
	 */
	private void createDots()
	{
		int len = this.dots.length;
		// gap between the dots
		int tempX = ((this.width) - 6 * selectedHalfWidth) / 4;
		int tempY = this.height - this.width + (tempX);
		int realX = selectedHalfWidth + tempX - normalHalfWidth;
		int realY = selectedHalfWidth + tempY - normalHalfWidth;
		int selectedLeft = tempX;
		for (int i = 0; i < len; i++)
		{
			// start a new row of three
			if ((i == 3) || (i == 6))
			{
				tempY = tempY + selectedHalfWidth * 2 + tempX;
				realX = selectedHalfWidth + tempX - normalHalfWidth;
				realY = realY + selectedHalfWidth * 2 + tempX;
				selectedLeft = tempX;
			}
			this.dots[i] = new DotNode(this, i, realX, realY, selectedLeft, tempY);
			selectedLeft = selectedLeft + selectedHalfWidth * 2 + tempX;
			realX = realX + selectedHalfWidth * 2 + tempX;
		}
	}
	
	/**
	 * Clears the visible selection for a new gesture: unselects each dot, points each link back to
	 * the dot itself, drops the chain and the error look, and redraws. It keeps the mode 1 first
	 * drawing, so a second drawing can still be confirmed against it.
	 */
	final void resetDots()
	{
		for (DotNode aDot : this.dots)
		{
			if (null == aDot)
			{
				continue;
			}
			aDot.setSelected(false);
			aDot.linkTo(aDot.getId());
		}
		this.currentDot = null;
		this.firstDot = null;
		this.error = false;
		this.invalidate();
	}
	
	private void finishGesture()
	{
		// A lift with no dot selected is ignored, which also leaves a pending mode 1 confirmation
		// in place.
		if(selectedIds.size() == 0)
		{
			return ;
		}
		switch(mode) {
			case 1:
				// drawing a new password, then drawing it again to confirm
				if(waitingConfirm)
				{
					confirmPassword = getSelectedKey();
					waitingConfirm = false;
			
					if(password.equals(confirmPassword))
					{
						matched = true;
						error = false;
						handler.sendEmptyMessage(81923);
					}
					else
					{
						matched = false;
						error = true;
						handler.sendEmptyMessage(81922);
					}			
				}
				else
				{
					password = getSelectedKey();
					// Ids run from 0 to 8, one digit each, so this length check means at least
					// four dots.
					if(password.length() < 4)
					{
						confirmPassword = "";
						password = "";		
						error = true;
						showToast(shortHint);
					}
					else
					{
						error = false;
						handler.sendEmptyMessage(81924);
						confirmPassword = "";
						waitingConfirm = true;
					}
				}
				
				invalidate();
				touching = false;
				if(this.firstDot != null)
				{
					HandlerUtil.post(resetRunnable);
				}
				break;
			case 2:
				// getSelectedKey empties selectedIds, so the key can be read only once per branch.
				if(getSelectedKey().equals(getSavedPassword()))
				{
					error = false;
					notifyEvent(94211, true);
				}
				else
				{
					handler.sendEmptyMessage(81925);
					waitingConfirm = false;
					error = true;
					invalidate();
					touching = false;
					if(this.firstDot != null)
					{
						HandlerUtil.post(resetRunnable);
					}
					// Only mismatches are counted here; a match goes through notifyEvent, whose
					// reset() zeroes the count.
					attemptCount++;
				}
				break;
			case 4:
				if(getSelectedKey().equals(getSavedPassword()))
				{
					error = false;
					notifyEvent(94212, true);
				}
				else
				{
					waitingConfirm = false;
					error = true;
					invalidate();
					touching = false;
					if(this.firstDot != null)
					{
						HandlerUtil.post(resetRunnable);
					}
					attemptCount++;
					if(mode == 4 && unlockCallback != null)
		    		{
						unlockCallback.onUnlockFailed(attemptCount);
					}
				}
				break;
		}
		
	}
	
	/**
	 * Concatenates ids in entry order, so [0, 4, 8] gives "048", then clears the list; a second
	 * call returns an empty string.
	 */
	private String getSelectedKey()
	{
		String result = "";
		int len = selectedIds.size();
		for(int i = 0; i < len; i++)
		{
			result += selectedIds.get(i);
		}
		selectedIds.clear();
		return result;
	}
	
	private String getSavedPassword()
	{
		String pwd = AppSettings.getPassword();
		// A missing password becomes "", which no entered key can match, because finishGesture
		// returns before comparing when nothing is selected.
		if(pwd == null)
		{
			pwd = "";
		}
		return pwd;
	}
	
	/**
	 * Unlike resetDots, this also drops the mode 1 first drawing, the confirmation flag, the hint
	 * and the attempt count; it neither clears error nor requests a redraw.
	 */
	public void reset()
	{
		firstDot = null;
		currentDot = null;
		touchY = 0;
		touchX = 0;
		
		hintText = drawHint;
	
		touching = false;

		matched = false;
		
		waitingConfirm = false;
		
		pending = "";
		password = "";
		confirmPassword = "";

		selectedIds.clear();
		for(DotNode lockNode : dots)
		{
			if(null == lockNode)
			{
				continue;
			}
			
			lockNode.setSelected(false);
			lockNode.linkTo(lockNode.getId());
		}
		
		attemptCount = 0;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		Logger.logWithTag("debug", "onDraw");
		drawBackground(canvas);
		if(mode != 4)
		{
			drawHintText(canvas);
		}	
		drawPattern(canvas);
		
		super.onDraw(canvas);
	}
	
	/**
	 * Runs on every layout pass. Resources are built once, dots once the size is non-zero, and
	 * reset() runs each time, so a relayout discards a pending mode 1 first drawing.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		
		width = this.getWidth();
		height = this.getHeight();	
		
		if(!initialized)
		{
			initResources();
		}
		
		if(width > 0 && height > 0 && !isDotsCreated())
		{
			createDots();
		}
		
		reset();
		
		lowerLimit = height - width - bottomMargin - 40;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Builds the pattern from the touch stream and consumes every event by returning true. An
	 * exception thrown during handling is printed, and the event still counts as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try
		{	
			int action = event.getAction();
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			DotNode[] dotArray;
			int count;
			int index;
			switch (action)
			{
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(81921);
				touching = true;
				// resetDots clears firstDot, so the first dot hit here becomes the chain head and
				// needs no link.
				resetDots();
				dotArray = this.dots;
				count = dotArray.length;
				for (index = 0; index < count; index++)
				{
					DotNode node = dotArray[index];
					if ((!node.hitTest(touchX, touchY)) || (node.isSelected()))
					{
						continue;
					}
					this.selectedIds.add(node.getId());
					node.setSelected(true);
					AppUtil.vibrate(context);
					if (null == this.firstDot)
					{
						this.firstDot = node;
					}
					if (node != this.firstDot)
					{
						this.dots[this.currentDot.getId()].linkTo(node.getId());
					}
					
					this.currentDot = node;
					break;
				}
				// Only the bottom square that holds the grid is redrawn during the gesture.
				invalidate(0, this.height - this.width, this.width, this.height);
				break;
			case MotionEvent.ACTION_MOVE:
				dotArray = this.dots;
				count = dotArray.length;
				for (index = 0; index < count; index++)
				{
					DotNode node = dotArray[index];
					if ((!node.hitTest(touchX, touchY)) || (node.isSelected()))
					{
						continue;
					}
					// Fills in a skipped dot first. This moves currentDot, so the link below runs
					// from the skipped dot to this one.
					selectMiddleDot(node);
					this.selectedIds.add(node.getId());
					node.setSelected(true);
					
					AppUtil.vibrate(context);
					// If the press landed between dots, the first dot reached while moving starts
					// the chain; currentDot is null at that point, so selectMiddleDot does
					// nothing.
					if (null == this.firstDot)
					{
						this.firstDot = node;
					}
					if (node != this.firstDot)
					{
						this.dots[this.currentDot.getId()].linkTo(node.getId());
					}
					this.currentDot = node;
					break;
				}
				invalidate(0, this.height - this.width, this.width, this.height);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Cleared before finishGesture so the live line to the finger is not drawn again.
				this.currentDot = null;
				finishGesture();
				break;
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	
	private PatternListener callback = null;
	private StringResources languageManager;
	
	public void setCallback(PatternListener listener){
		this.callback = listener;
	}
	
	public void setCancelableWhenClickOutside(boolean needClose)
	{
		this.cancelableOutside = needClose;
	}
	
	/**
	 * 载入模式
	 */
	public void setMode(int m)
	{
		// Re-running loadSettings lets any mode other than 1 hide the path according to the
		// preference.
		mode = m;	
		switch(mode)
		{
			default:
				loadSettings();
				break;
		}
	}
	
	public void setNeedShowToastWhenUnlockSuccess(boolean need)
	{
		// Read only for success code 94212 in notifyEvent.
		showToastOnSuccess = need;
	}
	
	public void setOnUnlockCallback(LockListener listener)
	{
		unlockCallback = listener;
	}
	
}
