/*
 * newInstance packs the five texts into the fragment's arguments, and onCreateView reads them back
 * to fill the layout and wire both buttons. The update button enqueues the package with the system
 * DownloadManager and then dismisses, without telling the listener. The close button dismisses and
 * then tells the optional listener. Unlike the arguments, the listener is a plain field set after
 * creation.
 */
package org.cocos2dx.javascript.fragment;

import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.velnono.qwxk.R;

/**
 * 新版本下载对话框：版本、标题、大小、说明；"立即更新" hands the package URL to the system's
 * DownloadManager, "以后再说" closes.
 */
public class DownloadTaskDialogFragment extends DialogFragment {

    /**
     * Called only from the close button; a chosen update does not reach it.
     */
    public interface BtnClickListener {
        void close();
    }

    private BtnClickListener btnClickListener;

    /**
     * The texts go into arguments, not a constructor, because the framework recreates fragments
     * through the no-arg constructor and restores their arguments.
     */
    public static DownloadTaskDialogFragment newInstance(String version, String title, String size, String remark, String url) {
        Bundle args = new Bundle();
        args.putString("version", version);
        args.putString("title", title);
        args.putString("size", size);
        args.putString("remark", remark);
        args.putString("url", url);
        DownloadTaskDialogFragment fragment = new DownloadTaskDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to happen before the dialog's content is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_download_task, container, false);
        // final so the update button's listener can read url and title when it is clicked.
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.download_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.download_version)).setText(getString(R.string.download_version, args.getString("version")));
        ((TextView) view.findViewById(R.id.download_size)).setText(getString(R.string.download_size, args.getString("size")));
        ((TextView) view.findViewById(R.id.download_remark)).setText(args.getString("remark"));
        view.findViewById(R.id.download_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is enqueued before dismiss, while the fragment is still attached
                // and getActivity still returns the host.
                download(args.getString("url"), args.getString("title"));
                dismiss();
            }
        });
        view.findViewById(R.id.download_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies; with no listener set the button only closes.
                dismiss();
                if (btnClickListener != null) {
                    btnClickListener.close();
                }
            }
        });
        return view;
    }

    /** 交给系统下载：保存到应用的下载目录，完成后通知。 */
    private void download(String url, String title) {
        // getActivity returns null once the fragment is detached, so this is only called from the
        // click while attached.
        Context context = getActivity();
        // Uri.parse does not check the text; a null url throws here.
        Uri uri = Uri.parse(url);
        // The file is named after the URL's last path segment (for .../pkg/app-2.apk it is
        // app-2.apk) and saved in the app's external Downloads folder; the notification stays
        // after completion.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast only says the download was queued; progress is shown in the system
        // notification.
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }
}
