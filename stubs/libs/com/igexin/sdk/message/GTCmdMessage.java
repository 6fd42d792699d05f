// Stand-in for Getui push SDK's GTCmdMessage: a command receipt (never sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
