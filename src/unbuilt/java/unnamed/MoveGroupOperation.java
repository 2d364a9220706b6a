/*
 * Moves a group in the group table of Builder2 to the front of the current group. An offset read
 * from the frame picks the sibling that many steps after the current group, and that group is
 * moved ahead of the current one together with its slot data. Space is opened at the current
 * position, group records and slots are copied there, data anchors and anchors are rebased, and
 * the old copy is removed. Each group record is five ints; field 3 serves as the group size and
 * field 4 holds its data anchor.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOperation extends vf7 {
  public static final MoveGroupOperation INSTANCE = new MoveGroupOperation(1, 0, 2);

  public MoveGroupOperation(int first, int second, int third) {
    super(first, second, third);
  }

  @Override
  public final void apply(Frame frame, Context2 context2, Builder2 builder2, Tracker tracker, Listener2 listener2) {
    int[] groups;
    int offset = frame.intArg(0);
    // Both checks go through jw1.a: no insertion may be in progress, and the offset must not be
    // negative.
    if (builder2.insertCount != 0) {
      jw1.a("Cannot move a group while inserting");
    }
    if (offset < 0) {
      jw1.a("Parameter offset is out of bounds");
    }
    // Offset 0 names the current group itself, so nothing moves.
    if (offset == 0) {
      return;
    }
    int current = builder2.currentGroup;
    int parent = builder2.parent;
    int groupToMove = current;
    // Skip over the given number of sibling groups to find the group to move.
    while (true) {
      groups = builder2.groups;
      if (offset <= 0) {
        break;
      }
      // Example: current group 10, sibling sizes 3 and 4 and offset 2 give 13, then 17.
      groupToMove += groups[(builder2.groupAddress(groupToMove) * 5) + 3];
      if (groupToMove > builder2.currentGroupEnd) {
        jw1.a("Parameter offset is out of bounds");
      }
      offset--;
    }
    int moveLength = groups[(builder2.groupAddress(groupToMove) * 5) + 3];
    int currentSlot = builder2.dataIndex(builder2.groups, builder2.groupAddress(builder2.currentGroup));
    int dataStart = builder2.dataIndex(builder2.groups, builder2.groupAddress(groupToMove));
    int moveLocation = groupToMove + moveLength;
    int dataEnd = builder2.dataIndex(builder2.groups, builder2.groupAddress(moveLocation));
    int moveDataLength = dataEnd - dataStart;
    // Opening room first shifts the group to move by moveLength. That is why it is read below from
    // moveLocation and its slots from dataStart plus moveDataLength.
    builder2.insertSlots(moveDataLength, Math.max(builder2.currentGroup - 1, 0));
    builder2.insertGroups(moveLength);
    int[] movedGroups = builder2.groups;
    int moveLocationOffset = builder2.groupAddress(moveLocation) * 5;
    ArrayCopies.copyInto(builder2.groupAddress(current) * 5, moveLocationOffset, moveLength * 5 + moveLocationOffset, movedGroups, movedGroups);
    if (moveDataLength > 0) {
      Object[] slots = builder2.slots;
      int startAddress = builder2.dataAddress(dataStart + moveDataLength);
      System.arraycopy(slots, startAddress, slots, currentSlot, builder2.dataAddress(dataEnd + moveDataLength) - startAddress);
    }
    int movedDataStart = dataStart + moveDataLength;
    // Example: data now at slot 46 moving to slot 30 gives a distance of 16, which is subtracted
    // from each copied group's data index.
    int dataMoveDistance = movedDataStart - currentSlot;
    int gapStart = builder2.gapStart;
    int gapLength = builder2.gapLength;
    int capacity = builder2.slots.length;
    int gapOwner = builder2.gapOwner;
    int end = current + moveLength;
    for (int group = current; group < end; group++) {
      int address = builder2.groupAddress(group);
      int newDataIndex = builder2.dataIndex(movedGroups, address) - dataMoveDistance;
      movedGroups[(address * 5) + 4] = Builder2.dataAnchor(Builder2.dataAnchor(newDataIndex, gapOwner < address ? 0 : gapStart, gapLength, capacity), builder2.gapStart, builder2.gapLength, builder2.slots.length);
    }
    int moveEnd = moveLocation + moveLength;
    int groupCount = builder2.groupCount();
    // Gathers the anchors of the moved range in order; a negative search result gathers none.
    int anchorPosition = AnchorLists.search(builder2.anchors, moveLocation, groupCount);
    ArrayList movedAnchors = new ArrayList();
    if (anchorPosition >= 0) {
      while (anchorPosition < builder2.anchors.size()) {
        Key2 key2 = (Key2) builder2.anchors.get(anchorPosition);
        int anchorIndex = builder2.anchorIndex(key2);
        if (anchorIndex < moveLocation || anchorIndex >= moveEnd) {
          break;
        }
        movedAnchors.add(key2);
        builder2.anchors.remove(anchorPosition);
      }
    }
    int anchorShift = current - moveLocation;
    int size = movedAnchors.size();
    for (int i = 0; i < size; i++) {
      Key2 movedKey = (Key2) movedAnchors.get(i);
      int newIndex = builder2.anchorIndex(movedKey) + anchorShift;
      // Indices at or past the group gap are stored as a negative distance from the end:
      // groupCount 100 and index 60 give -40.
      if (newIndex >= builder2.groupGapStart) {
        movedKey.location = -(groupCount - newIndex);
      } else {
        movedKey.location = newIndex;
      }
      int insertAt = AnchorLists.search(builder2.anchors, newIndex, groupCount);
      builder2.anchors.add(insertAt, movedKey);
    }
    // Removing the old copy must not drop anchors, because the anchors in the range were already
    // relocated.
    if (builder2.removeGroups(moveLocation, moveLength)) {
      jw1.a("Unexpectedly removed anchors");
    }
    builder2.fixParentAnchors(parent, builder2.currentGroupEnd, current);
    if (moveDataLength > 0) {
      // The old slots now start at movedDataStart and are removed last.
      builder2.removeSlots(movedDataStart, moveDataLength, moveLocation - 1);
    }
  }
}
