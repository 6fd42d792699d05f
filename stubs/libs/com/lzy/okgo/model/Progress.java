// Stand-in for OkGo's Progress: the type of the progress hooks, which the app leaves empty.
package com.lzy.okgo.model;

public class Progress {
}
