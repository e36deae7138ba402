// Stand-in for the Facebook SDK's ProfileTracker (com.facebook), a sign-in service that can't be had: the
// app only declares a field of this type.
package com.facebook;

public abstract class ProfileTracker {
}
