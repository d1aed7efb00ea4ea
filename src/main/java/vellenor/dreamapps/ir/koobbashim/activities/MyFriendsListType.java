/*
 * TypeToken subclass capturing FriendsList, whose getType tells Gson what MyFriendsRequestListener
 * parses the result string into.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.FriendsList;

class MyFriendsListType extends TypeToken<FriendsList> {

    final MyFriendsRequestListener parent;

    MyFriendsListType(MyFriendsRequestListener parent) {

        this.parent = parent;

    }
}
