/*
 * One static, shared list: ShowDialogTask adds shown dialogs and DismissDialogTask removes them.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

// Dialog State Management
public class DialogRegistry {
    public static List<AlertDialog> dialogs = new ArrayList<>();
}
