/*
 * Thin wrapper over SubjectNet for subject lists and single subjects. Each method forwards its
 * arguments to exactly one SubjectNet call and returns that result unchanged. It keeps no state
 * besides the SubjectNet built from the context.
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.net.SubjectNet;

import java.util.ArrayList;

public class ThemeDataFacade {

    private SubjectNet dataSource = null;

    public ThemeDataFacade(Context context) {
        this.dataSource = new SubjectNet(context);
    }

    public ArrayList loadAll() {
        return this.dataSource.readVersionCode();
    }

    public ArrayList loadByType(int type) {
        return this.dataSource.loadSubjectsOfType(type);
    }

    public ArrayList loadByTypeFiltered(int type, boolean flag) {
        return this.dataSource.loadTypedSubjects(type, flag);
    }

    public ArrayList loadByFlag(boolean flag) {
        return this.dataSource.loadCachedSubjects(flag);
    }

    /**
     * The return type is fully qualified because Subject is not imported here.
     */
    public com.evmeria.lock.model.Subject loadItem(int id) {
        return this.dataSource.loadSubject(id);
    }

    public ArrayList loadAllSorted() {
        return this.dataSource.loadChannelId();
    }

    public ArrayList loadByFlagSorted(boolean flag) {
        return this.dataSource.loadLocalSubjects(flag);
    }
}
