/*
 * A chart marker made of a background image and a label inflated from a fixed layout, drawn at any
 * canvas position by draw(canvas, x, y). It sizes itself from its content with unspecified measure
 * specs, first in initView and again in relayout. The view is measured only in those two places,
 * so after setLabel, relayout is what updates its size before the next draw. setShowDownShape
 * switches between two background drawables.
 */
package com.veltera.linechart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.linechart.LineChartResources;

public class MarkerView extends RelativeLayout {

    private final Context mContext;

    private ImageView shapeImage;
    private TextView labelText;

    private View contentView;

    public MarkerView(Context context) {
        super(context);

        mContext = context;

        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as a child and returns the root, so
        // contentView is this MarkerView.
        contentView = View.inflate(mContext, LineChartResources.LayoutIds.markview, this);
        shapeImage = (ImageView) contentView.findViewById(LineChartResources.ViewIds.bg);
        labelText = (TextView) contentView.findViewById(LineChartResources.ViewIds.label);

        contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs of size 0 let the content take its natural size.
        contentView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void draw(Canvas canvas, float posX, float posY) {
        // Saving first keeps the translation from affecting later drawing on the same canvas.
        final int state = canvas.save();

        // Moves the origin so the marker's top-left corner lands at (posX, posY).
        canvas.translate(posX, posY);

        draw(canvas);

        canvas.restoreToCount(state);
    }

    public void relayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setLabel(String label) {
        labelText.setText(label);
    }

    public void setShowDownShape(boolean downShape) {
        if (downShape) {
            shapeImage.setBackgroundResource(LineChartResources.DrawableIds.marker);
        } else {
            shapeImage.setBackgroundResource(LineChartResources.DrawableIds.marker2);
        }
    }
}
