/*
 * Model of two visitor-related view permissions plus two VisitorB lists, visitors and bylikes.
 * Every field is public and also has a setter, so direct writes and setter calls change the same
 * state.
 */
package com.app.activity.visitor;

import com.app.model.message.BaseModel;
import com.app.model.protocol.bean.VisitorB;

import java.util.List;

public class VisitorPrivacy extends BaseModel {
  public boolean canViewVisitor;
  public boolean canViewFans;

  public void setCanViewVisitor(boolean can_view_visitor) {
    this.canViewVisitor = can_view_visitor;
  }

  public void setCanViewFans(boolean can_view_fans) {
    this.canViewFans = can_view_fans;
  }

  public List<VisitorB> getVisitors() {
    return visitors;
  }

  public void setVisitors(List<VisitorB> visitors) {
    this.visitors = visitors;
  }

  public List<VisitorB> visitors;

  public List<VisitorB> bylikes;

  public List<VisitorB> getBylikes() {
    return bylikes;
  }

  public void setBylikes(List<VisitorB> bylikes) {
    this.bylikes = bylikes;
  }
}
