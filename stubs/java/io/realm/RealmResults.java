package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's query results (see Realm): the stored objects, in the order they were stored.
 */
public class RealmResults<E> extends ArrayList<E> {
}
