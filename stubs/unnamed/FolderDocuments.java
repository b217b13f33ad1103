package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for the phone's documents app: the system's document provider over a folder of this
 * machine (PhoneHost registers it and answers the folder picker with a tree from it). A document id
 * is the path below base; create, rename and delete arrive as provider calls, as
 * DocumentsContract sends them. The streams of the documents it hands out go straight to their
 * files: Robolectric cannot close a ParcelFileDescriptor on Java 17 unless java.io is opened to it.
 */
public final class FolderDocuments extends ContentProvider {
  public File base;

  File file(Uri uri) {
    return new File(base, DocumentsContract.getDocumentId(uri));
  }

  Uri serve(Uri uri, File file) {
    ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
    resolver.registerInputStreamSupplier(uri, () -> {
      try {
        return new FileInputStream(file);
      } catch (FileNotFoundException e) {
        throw new IllegalStateException(e);
      }
    });
    resolver.registerOutputStreamSupplier(uri, () -> {
      try {
        return new FileOutputStream(file);
      } catch (FileNotFoundException e) {
        throw new IllegalStateException(e);
      }
    });
    return uri;
  }

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    Uri uri = extras.getParcelable("uri");
    File file = file(uri);
    String parentId = DocumentsContract.getDocumentId(uri);
    Bundle out = new Bundle();
    try {
      switch (method) {
        case "android:createDocument": {
          String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
          File created = new File(file, name);
          boolean made = DocumentsContract.Document.MIME_TYPE_DIR.equals(extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE))
              ? created.mkdir() : created.createNewFile();
          if (!made) {
            throw new IOException("exists: " + name);
          }
          out.putParcelable("uri", serve(DocumentsContract.buildDocumentUriUsingTree(uri, parentId + "/" + name), created));
          return out;
        }
        case "android:renameDocument": {
          String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
          if (!file.renameTo(new File(file.getParentFile(), name))) {
            throw new IOException("cannot rename");
          }
          String id = parentId.substring(0, parentId.lastIndexOf('/') + 1) + name;
          out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id));
          return out;
        }
        case "android:deleteDocument":
          delete(file);
          return out;
        default:
          throw new UnsupportedOperationException(method);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    file.delete();
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    MatrixCursor cursor = new MatrixCursor(projection);
    String id = DocumentsContract.getDocumentId(uri);
    File file = file(uri);
    if ("children".equals(uri.getLastPathSegment())) {
      for (File child : file.listFiles()) {
        row(cursor, projection, id + "/" + child.getName(), child);
        serve(DocumentsContract.buildDocumentUriUsingTree(uri, id + "/" + child.getName()), child);
      }
    } else if (file.exists()) {
      row(cursor, projection, id, file);
    }
    return cursor;
  }

  static void row(MatrixCursor cursor, String[] projection, String id, File file) {
    Object[] row = new Object[projection.length];
    for (int i = 0; i < projection.length; i++) {
      switch (projection[i]) {
        case DocumentsContract.Document.COLUMN_DOCUMENT_ID:
          row[i] = id;
          break;
        case DocumentsContract.Document.COLUMN_DISPLAY_NAME:
          row[i] = file.getName();
          break;
        default:
          row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream";
      }
    }
    cursor.addRow(row);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  /**
   * getType gives null for every document in this stub, unlike Android's DocumentsProvider, which
   * answers with the document's MIME type column.
   */
  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
