package io.realm;

/**
 * Stand-in for Realm's query (see Realm): all stored objects of one class.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return Realm.findAll(clazz);
    }
}
