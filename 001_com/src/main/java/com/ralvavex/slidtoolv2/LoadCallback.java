package com.ralvavex.slidtoolv2;

import java.util.List;

/** Takes what the slide tool's loader found: column entries, loose apps and the server's tools. */
public interface LoadCallback {

	void onLoaded(List folders, List apps, List tools);
}
