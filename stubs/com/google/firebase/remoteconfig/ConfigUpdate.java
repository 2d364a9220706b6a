// Stand-in for Firebase Remote Config's update event.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
