/*
 * Builds a pattern from touch events. Each down starts an empty list, and each move adds every
 * distinct dot it hits, plus any dot skipped between two of them. On up the callback gets a copy
 * of the list, or a cancel when no dot was hit; a system cancel clears the list. Drawing and
 * hit-testing share one grid taken from the smaller view side split into thirds. Outside stealth
 * mode, the chosen dots are coloured and joined in order by a rounded path.
 */
package app.applock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots: a finger drawn across them gives the pattern, reported as the cells touched
 * (0..8, row * 3 + column) to the PatternCallback. The "aspect" attribute ("square", the default,
 * "lock_width" or "lock_height") says which side the square grid follows.
 */
public class LockPatternView extends View {

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<Integer> pattern = new ArrayList<Integer>();
	private final String aspect;
	private PatternCallback callback;
	private boolean stealthMode;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, LockPatternViewAttrs.LockPatternView);
		String value = a.getString(LockPatternViewAttrs.LockPatternView_aspect);
		// Only the aspect string is needed, so the array is recycled at once; an unrecognised
		// value acts like "square" in onMeasure.
		a.recycle();
		aspect = value == null ? "square" : value;
		dotPaint.setColor(Color.GRAY);
		pathPaint.setColor(0xff33b5e5);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setCallback(PatternCallback callback) {
		this.callback = callback;
	}

	/** In stealth mode the drawn path is not shown. */
	public void setInStealthMode(boolean stealthMode) {
		this.stealthMode = stealthMode;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		if ("lock_width".equals(aspect))
			height = width;
		else if ("lock_height".equals(aspect))
			width = height;
		else
			width = height = Math.min(width, height);
		setMeasuredDimension(width, height);
	}

	private float cellSize() {
		// A 300 by 450 view gets cells of 100, with the grid in the top-left square.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int cell) {
		return (cell % 3 + 0.5f) * cellSize();
	}

	private float centerY(int cell) {
		return (cell / 3 + 0.5f) * cellSize();
	}

	/** The cell whose dot the point is near, or -1. */
	private int cellAt(float x, float y) {
		float size = cellSize();
		int column = (int) (x / size);
		int row = (int) (y / size);
		// Negative coordinates are tested directly because the int cast truncates toward zero, so
		// -0.5 would become column 0.
		if (x < 0 || y < 0 || column > 2 || row > 2)
			return -1;
		int cell = row * 3 + column;
		float dx = x - centerX(cell), dy = y - centerY(cell);
		// The touch must be within 0.4 of a cell size from the dot centre (0.16 is 0.4 squared),
		// e.g. 40 px for cells of 100.
		return dx * dx + dy * dy <= size * size * 0.16f ? cell : -1;
	}

	private void addCell(int cell) {
		if (cell < 0 || pattern.contains(cell))
			return;
		if (!pattern.isEmpty()) {
			// a cell passed over on the way (a straight line across the middle) is taken too
			int last = pattern.get(pattern.size() - 1);
			// Even row and column sums mean the cells are 0 or 2 apart on each axis, so a cell
			// lies between them. For example, 0 and 8 give 4, 0 and 2 give 1, and 0 and 5 give
			// none.
			if ((last / 3 + cell / 3) % 2 == 0 && (last % 3 + cell % 3) % 2 == 0) {
				int middle = (last / 3 + cell / 3) / 2 * 3 + (last % 3 + cell % 3) / 2;
				if (!pattern.contains(middle))
					pattern.add(middle);
			}
		} else if (callback != null) {
			// Fires once per stroke, when the first dot enters an empty pattern.
			callback.onPatternStart();
		}
		pattern.add(cell);
		performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pattern.clear();
				addCell(cellAt(event.getX(), event.getY()));
				break;
			case MotionEvent.ACTION_MOVE:
				// One move event can batch several positions, and testing each of them keeps a
				// fast swipe from skipping dots.
				for (int i = 0; i < event.getHistorySize(); i++)
					addCell(cellAt(event.getHistoricalX(i), event.getHistoricalY(i)));
				addCell(cellAt(event.getX(), event.getY()));
				break;
			case MotionEvent.ACTION_UP:
				// The list is left in place on up, so the pattern stays drawn until clearPattern
				// or the next down.
				if (callback != null) {
					if (pattern.isEmpty())
						callback.onPatternCancelled();
					else
						callback.onPatternDetected(new ArrayList<Integer>(pattern));
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				pattern.clear();
				if (callback != null)
					callback.onPatternCancelled();
				break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = cellSize();
		for (int cell = 0; cell < 9; cell++) {
			dotPaint.setColor(!stealthMode && pattern.contains(cell) ? 0xff33b5e5 : Color.GRAY);
			canvas.drawCircle(centerX(cell), centerY(cell), size * 0.08f, dotPaint);
		}
		if (stealthMode || pattern.isEmpty())
			return;
		Path path = new Path();
		path.moveTo(centerX(pattern.get(0)), centerY(pattern.get(0)));
		for (int i = 1; i < pattern.size(); i++)
			path.lineTo(centerX(pattern.get(i)), centerY(pattern.get(i)));
		pathPaint.setStrokeWidth(size * 0.1f);
		canvas.drawPath(path, pathPaint);
	}
}
