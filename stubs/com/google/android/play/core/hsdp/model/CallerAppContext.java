// Stand-in for Play's hsdp model CallerAppContext: a value type the recovered code extends.
package com.google.android.play.core.hsdp.model;

public abstract class CallerAppContext {
}
