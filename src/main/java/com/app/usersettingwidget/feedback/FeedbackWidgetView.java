/*
 * Marker type the feedback presenter takes as its view, adding nothing to FeedbackView.
 */
package com.app.usersettingwidget.feedback;

public interface FeedbackWidgetView extends FeedbackView {}
