/*
 * Adapter that shows a folder's entries as text rows and tracks at most one selected file. setData
 * replaces the rows and clears the selection; each row's click either forwards a folder to the
 * listener or, in file mode, toggles the selection, redraws all rows and reports the clicked file.
 */
package com.alipay.mobile.aompfilemanager.filepicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.aompfilemanager.filepicker.callback.FileSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's file list, one name per row. A folder opens on click; in file mode a click on a file selects it
 * (a second click clears the selection).
 */
public class PromptCancelListener extends RecyclerView.Adapter<PromptCancelListener.Holder> {
    private final FPickerRequest.EPickerOption option;
    /**
     * Never null, because setData swaps a null list for an empty one.
     */
    private List<FileModel> data = new ArrayList<FileModel>();
    private FileModel selectedFile;
    private FileSelectListener listener;

    public PromptCancelListener(FPickerRequest.EPickerOption option) {
        this.option = option;
    }

    public void setListener(FileSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<FileModel> data) {
        this.data = data != null ? data : new ArrayList<FileModel>();
        this.selectedFile = null;
    }

    public FileModel getSelectedFile() {
        return selectedFile;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FileModel model = data.get(position);
        // Folder rows end in a slash, e.g. "Download/".
        holder.text.setText(model.isDirectory ? model.name + "/" : model.name);
        // Selection is matched by identity, so only the same model object shows as selected.
        holder.text.setSelected(model == selectedFile);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isDirectory) {
                    if (listener != null) {
                        listener.onDirectoryClick(model);
                    }
                } else if (option == FPickerRequest.EPickerOption.EPICKER_OPTION_FILE) {
                    // Clicking the selected file again clears it; clicking another file moves the
                    // selection there.
                    selectedFile = selectedFile == model ? null : model;
                    // Redraws every row so both the old and the new selection update.
                    notifyDataSetChanged();
                    if (listener != null) {
                        // Gets the clicked model even when the click cleared the selection;
                        // getSelectedFile tells which.
                        listener.onSelectionChanged(model);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
