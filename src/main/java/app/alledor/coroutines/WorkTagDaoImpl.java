/*
 * Serves two unrelated roles through the same three Object fields. Built from a WorkDatabase_Impl,
 * it is a data access object for the worktag table. It reads a work spec's distinct tags, runs a
 * delete statement for a work spec id, and passes a tag object to the adapter built from the
 * database, the last two inside a transaction. Built from crop objects, it is an RxJava consumer
 * that sets up the crop view on true or finishes the activity on false. Each method casts the
 * fields to one role's types, so a method of the other role fails with a ClassCastException.
 */
package app.alledor.coroutines;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import j2.Y_2;

import java.util.ArrayList;
import java.util.Set;

import brarovel.ai.alledor.activity.CropActivity;
import brarovel.ai.alledor.vm.CropViewModel;
import brarovel.ai.alledor.widget.crop.CropImageView;

import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WorkTagDaoImpl implements io.reactivex.rxjava3.functions.Consumer<Object>, j2.W_2 {
    public final Object database;
    public final Object deleteAdapter;
    public final Object insertAdapter;

    public WorkTagDaoImpl(CropViewModel cropViewModel, CropActivity cropActivity, CropImageView cropImageView) {
        this.database = cropViewModel;
        this.insertAdapter = cropActivity;
        this.deleteAdapter = cropImageView;
    }

    @Override
    public ArrayList a(String workSpecId) {
        F1.O_2 query = F1.O_2.p(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.g(1);
        } else {
            query.o(1, workSpecId);
        }
        F1.C_2 db = (WorkDatabase_Impl) this.database;
        db.b();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Each row gives one tag. A NULL column is added as a null entry, and no rows give an
            // empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed in finally, even when reading a row throws.
            cursor.close();
            query.v();
        }
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // In the crop role, the field named database holds the CropViewModel, insertAdapter holds
        // the CropActivity and deleteAdapter holds the CropImageView, as set by the first
        // constructor.
        CropActivity cropActivity = (CropActivity) this.insertAdapter;
        Intrinsics.checkNotNullParameter(bool, "result");
        if (bool.booleanValue()) {
            ((CropViewModel) this.database).setupCropView(cropActivity, (CropImageView) this.deleteAdapter);
            return;
        }
        cropActivity.finish();
    }

    @Override
    public void b(String id, Set tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tags, "tags");
        j2.W_2.e(this, id, tags);
    }

    @Override
    public void c(String workSpecId) {
        F1.C_2 db = (WorkDatabase_Impl) this.database;
        db.b();
        F1.W_2 statement = (Y_2) this.deleteAdapter;
        N1.f_2 boundStatement = statement.c();
        if (workSpecId == null) {
            boundStatement.g(1);
        } else {
            boundStatement.o(1, workSpecId);
        }
        // The statement runs between db.c and db.h inside try/finally. statement.h(boundStatement)
        // runs in finally whether or not execution succeeded.
        db.c();
        try {
            boundStatement.q();
            db.v();
        } finally {
            db.h();
            statement.h(boundStatement);
        }
    }

    @Override
    public void d(j2.V_2 workTag) {
        F1.C_2 db = (WorkDatabase_Impl) this.database;
        db.b();
        // db.v runs only if the adapter call returns normally, while db.h runs on both paths.
        db.c();
        try {
            ((j2.X_2) this.insertAdapter).j(workTag);
            db.v();
        } finally {
            db.h();
        }
    }

    /**
     * Database-role constructor. Both adapters are created from the same database instance that
     * the query and transaction calls use.
     */
    public WorkTagDaoImpl(WorkDatabase_Impl workDatabase) {
        this.database = workDatabase;
        this.insertAdapter = new j2.X_2(workDatabase);
        this.deleteAdapter = new Y_2(workDatabase);
    }
}
